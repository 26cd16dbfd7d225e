/*
 * Exposes a back button, two text views and a divider as final fields. Each is set once from the
 * views a subclass passes to the constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatTextView contactText;

    public final AppCompatTextView privacyText;

    /**
     * divider is typed as a plain View, so any view type passed in this position is accepted.
     */
    public final View divider;

    /**
     * Five AppCompatImageView arguments come first. backButton is the third, and a reordering still
     * compiles while binding the wrong view.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iv1, AppCompatImageView iv2, AppCompatImageView backButton,
                           AppCompatImageView ivNext1, AppCompatImageView ivNext2, AppCompatTextView contactText, AppCompatTextView privacyText, TextView title, View divider){
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        // contactText and privacyText share a type, so swapping their arguments also compiles.
        this.contactText = contactText;
        this.privacyText = privacyText;
        this.divider = divider;
    }
}
