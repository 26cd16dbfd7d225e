/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry here
 * serves. Written from its callers (the bindings in app/databinding, the app's DataBinderMapperImpl and the
 * screens), under the member names they use: d = root view, j = containing binding, d() executeBindings,
 * g() hasPendingBindings, i() invalidateAll, n() requestRebind, e() executePendingBindings, h() = inflateInternal().
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    public final View d;
    /** The binding that includes this one, or null. */
    public ViewDataBinding j;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.d = root;
    }

    public View getRoot() {
        return d;
    }

    public abstract void d();

    public abstract boolean g();

    public abstract void i();

    /** No binding has expressions, so a rebind runs at once, through the outermost binding. */
    public void n() {
        if (j != null) {
            j.n();
        } else {
            e();
        }
    }

    public void e() {
        if (g()) {
            d();
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    public static ViewDataBinding h(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
                                    Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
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
                int slot = includes.b[0][include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.c[0][include]);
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
        String[] names = includes.a[0];
        for (int k = 0; names != null && k < names.length; k++) {
            if (("layout/" + names[k] + "_0").equals(tag)) {
                return k;
            }
        }
        return -1;
    }

    /** The layouts included by the views of a binding: per view, their names (a), slots (b) and layout ids (c). */
    public static class IncludedLayouts {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public IncludedLayouts(int size) {
            a = new String[size][];
            b = new int[size][];
            c = new int[size][];
        }
    }
}
