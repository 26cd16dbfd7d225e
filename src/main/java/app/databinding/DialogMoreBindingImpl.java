/*
 * Builds the dialog binding from its inflated tree. mapBindings fills a two-slot array using the
 * one-entry id table. The private constructor casts slot 1 to the RecyclerView and slot 0 to the
 * root, registers the binding on the root and marks it dirty. The three overrides share dirtyFlags
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of dialog_more. It maps 1 ids plus the root into 2 slots.
 */
public class DialogMoreBindingImpl extends DialogMoreBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_item, 1);
    }

    public DialogMoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 is slot 1 (rv_item) plus the root at slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private DialogMoreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // If rv_item is missing from the layout, the slot is null and recyclerView ends up null
        // instead of failing here.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapBindings has matched the views.
        raw.setTag(null);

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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
