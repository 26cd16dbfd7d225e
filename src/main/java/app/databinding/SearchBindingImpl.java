/*
 * Finds the search field, two icons, a divider and a list of an inflated layout by id and hands
 * them to the abstract binding in a fixed argument order. Construction clears the slot-0
 * ConstraintLayout's tag, stores the binding on the view and marks it dirty, which requests a
 * rebind. executeBindings only resets the flag word, since nothing is bound to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

public class SearchBindingImpl extends SearchBinding{
    /**
     * Maps five view ids to slots 1 to 5 of the array that mapBindings fills. Slot 0 is not
     * claimed here, and the constructor reads it as the ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_search, 1);
        sparseIntArray.put(R.id.et, 2);
        sparseIntArray.put(R.id.iv2, 3);
        sparseIntArray.put(R.id.view, 4);
        sparseIntArray.put(R.id.rv_item, 5);
    }

    public SearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 plus the five listed in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The id named iv2 (slot 3) becomes searchIcon, while iv_search (slot 1) fills ivSearch.
        // Go by the slots, not the names.
        super(bindingComponent, view, 0, (AppCompatEditText) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[5],
                (View) bindings[4]);
        // invalidateAll() below replaces this all-bits -1 with 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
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
            // Returns true from construction or invalidateAll() until executeBindings() runs.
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
            // Bit 1 marks pending work until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
