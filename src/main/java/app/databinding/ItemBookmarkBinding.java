/*
 * Holds the three views of one bookmark row as final fields, so an adapter can fill them without
 * lookups. The title and URL share a type, so the order of the constructor arguments alone decides
 * which view is which.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract bookmark row binding: the page icon, title and URL.
 */
public abstract class ItemBookmarkBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView urlText;

    public ItemBookmarkBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage, TextView titleText, TextView urlText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.urlText = urlText;
    }
}
