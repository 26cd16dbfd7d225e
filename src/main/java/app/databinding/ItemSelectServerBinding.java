/*
 * Keeps the stats icon, flag icon and title of one server row as final fields for an adapter to
 * update. A subclass looks up the views and passes them in. The constructor stores them unchanged
 * and gives the root and field count to the base class, so nothing here sets images, text or
 * visibility.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a server row. All three fields are final and set once.
 */
public abstract class ItemSelectServerBinding extends ViewDataBinding {

    public final AppCompatImageView checkStatsIcon;

    public final AppCompatImageView flagIcon;

    public final AppCompatTextView titleText;

    /**
     * The two image views share a type. The Impl passes slot 3 as checkStatsIcon and slot 1 as
     * flagIcon, so a swap would compile silently.
     */
    public ItemSelectServerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView checkStatsIcon, AppCompatImageView flagIcon, AppCompatTextView titleText){
        super(bindingComponent, root, localFieldCount);
        this.checkStatsIcon = checkStatsIcon;
        this.flagIcon = flagIcon;
        this.titleText = titleText;
    }
}
