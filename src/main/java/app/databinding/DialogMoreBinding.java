/*
 * Exposes the dialog's single list as a final field set by the constructor. Callers attach
 * adapters and layout managers; nothing is attached here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding of the more menu dialog: its list.
 */
public abstract class DialogMoreBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public DialogMoreBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
