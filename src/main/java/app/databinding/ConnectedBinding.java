package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the VPN prompt dialog: its two buttons.
 */
public abstract class ConnectedBinding extends ViewDataBinding {

    public final TextView positiveButton;

    public final TextView cancelButton;

    public ConnectedBinding(Object bindingComponent, View root, int localFieldCount,
            TextView positiveButton, TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.cancelButton = cancelButton;
    }
}
