/*
 * Stores the title and icon of one more-dialog row as final fields for an adapter to fill. The
 * views come from a subclass, and the base class receives the root and the binding component.
 * Nothing here sets text or images.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a more dialog row. Both fields are final and set once by the constructor.
 */
public abstract class ItemMoreDialogBinding extends ViewDataBinding {

    public final TextView itemTitle;

    public final AppCompatImageView itemIcon;

    /**
     * The title comes before the icon here. The Impl passes slot 2 first, then slot 1.
     */
    public ItemMoreDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView itemTitle, AppCompatImageView itemIcon){
        super(bindingComponent, root, localFieldCount);
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }
}
