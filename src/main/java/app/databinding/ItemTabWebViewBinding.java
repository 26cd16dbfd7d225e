/*
 * Holds the close and context icons of one tab card as final fields, so callers can attach
 * listeners or images to them. A subclass looks up the views and passes them in. The constructor
 * stores the two icons and gives the root and field count to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract tab card binding. It keeps the close and context icons as final fields.
 */
public abstract class ItemTabWebViewBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;

    public final AppCompatImageView contextIcon;

    /**
     * closeButton and contextIcon share a type. The Impl passes slot 3 (iv_close) first and slot 2
     * (iv_context) second.
     */
    public ItemTabWebViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton,
                              AppCompatImageView contextIcon, ConstraintLayout parentLayout){
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contextIcon = contextIcon;
    }
}
