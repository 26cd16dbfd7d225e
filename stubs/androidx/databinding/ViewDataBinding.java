/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry here
 * serves. It holds a binding's root view, runs its bindings and maps a layout's views into the binding's slots.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    private final View mRoot;
    /** The binding that includes this one, or null. */
    public ViewDataBinding mContainingBinding;
    private LifecycleOwner lifecycleOwner;

    /**
     * The stub drops bindingComponent and localFieldCount; the library keeps them, and the count
     * sizes its field observers.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** No binding has expressions, so a rebind runs at once, through the outermost binding. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    /**
     * The library hands this to the containing binding when there is one; here each binding runs
     * only its own bindings.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Slot 0 is the root. Below it, depth first, a view whose id is in viewIds fills that slot unless it is
     * taken; a view tagged "layout/<name>_0" for one of the root's includes is bound by its own binding into
     * the include's slot, and its views are left to that binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            int include = includes == null ? -1 : indexOfInclude(includes, child.getTag());
            if (include >= 0) {
                int slot = includes.indexes[0][include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[0][include]);
                }
                continue;
            }
            int slot = viewIds == null ? 0 : viewIds.get(child.getId());
            if (slot > 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            mapChildren(bindingComponent, child, bindings, includes, viewIds);
        }
    }

    private static int indexOfInclude(IncludedLayouts includes, Object tag) {
        String[] names = includes.layouts[0];
        for (int k = 0; names != null && k < names.length; k++) {
            if (("layout/" + names[k] + "_0").equals(tag)) {
                return k;
            }
        }
        return -1;
    }

    /** The layouts included by the views of a binding: per view, their names, slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int size) {
            layouts = new String[size][];
            indexes = new int[size][];
            layoutIds = new int[size][];
        }
    }
}
