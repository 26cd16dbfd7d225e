/*
 * Holds the bookmark screen's view references. A concrete subclass finds the views and passes them
 * in, and the final fields keep them for the binding's whole life.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract bookmark screen binding: the back button, the filter field and the list.
 */
public abstract class ActivityBookmarkBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatEditText et;

    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0, since the layout
     * has no observed variables.
     */
    public ActivityBookmarkBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backButton, AppCompatEditText et, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.et = et;
        this.recyclerView = recyclerView;
    }
}
