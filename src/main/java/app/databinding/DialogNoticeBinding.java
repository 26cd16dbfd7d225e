/*
 * Gives callers the message text and the two buttons of the notice dialog as final fields. The
 * constructor takes them in the order message, negative, positive, and the subclass must pass its
 * slots in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract notice dialog binding: the message and the two buttons.
 */
public abstract class DialogNoticeBinding extends ViewDataBinding {

    public final TextView messageView;

    public final TextView negativeButton;

    public final TextView positiveButton;

    public DialogNoticeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView messageView, TextView negativeButton, TextView positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
