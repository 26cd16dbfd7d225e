/*
 * Keeps the icon and name views of one discover tile as final fields. The constructor sets them
 * once, from views a subclass has already looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a discover tile: its icon and name.
 */
public abstract class ItemDiscoverActionBinding extends ViewDataBinding {

    public final ImageView ivIcon;

    public final TextView tvName;

    public ItemDiscoverActionBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivIcon, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}
