/*
 * Gives typed access to the two buttons of the dialog. A subclass finds the views and the
 * constructor stores them in final fields; no listeners or text are set here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the VPN prompt dialog: its two buttons.
 */
public abstract class DialogConnectedVBinding extends ViewDataBinding {

    public final TextView positiveButton;

    public final TextView cancelButton;

    public DialogConnectedVBinding(Object bindingComponent, View root, int localFieldCount,
            TextView positiveButton, TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.cancelButton = cancelButton;
    }
}
