/*
 * Finds the tab list, divider and two icons of an inflated layout by id and hands them, with the
 * slot-0 ConstraintLayout, to the abstract binding. Construction clears that layout's tag, stores
 * the binding on the view and marks it dirty, which requests a rebind. executeBindings only resets
 * the flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

public class TabListBindingImpl extends TabListBinding {
    /**
     * The constructor reads iv_add (slot 3) as addIcon and iv_cancel (slot 4) as cancelIcon, so
     * the slot numbers here decide which icon is which.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_tab, 1);
        sparseIntArray.put(R.id.view, 2);
        sparseIntArray.put(R.id.iv_add, 3);
        sparseIntArray.put(R.id.iv_cancel, 4);
    }

    public TabListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: slot 0 plus the four listed in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private TabListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1],
                (View) bindings[2]);
        this.dirtyFlags = -1;

        // rootLayout holds slot 0, so its tag is cleared through the field once super() has stored
        // it.
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks pending work until executeBindings() resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
