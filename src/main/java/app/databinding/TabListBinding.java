/*
 * Holds two icons, the root layout, a list and a divider as final fields. Each is set once from
 * the constructor argument of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TabListBinding extends ViewDataBinding {

    public final AppCompatImageView addIcon;

    public final AppCompatImageView cancelIcon;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final View divider;

    /**
     * addIcon and cancelIcon share a type, so the compiler does not check their argument order.
     */
    public TabListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView addIcon,
                          AppCompatImageView cancelIcon, ConstraintLayout rootLayout, RecyclerView recyclerView, View divider){
        super(bindingComponent, root, localFieldCount);
        this.addIcon = addIcon;
        this.cancelIcon = cancelIcon;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}
