/*
 * Builds a tab card binding from an inflated card. mapBindings fills four slots using the static
 * id table. The private constructor passes slot 3, then slot 2, then slot 1 to the superclass,
 * clears the root tag, registers the binding on the root under R.id.dataBinding and calls
 * invalidateAll to schedule a pass. The three overrides share dirtyFlags under the instance lock:
 * invalidateAll sets it to 1 and executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete tab card binding. It maps three ids plus the root into four slots.
 */
public class ItemTabWebViewBindingImpl extends ItemTabWebViewBinding{
    /**
     * One table is shared by every tab card; the static block fills it once.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the parent layout, 2 the context icon and 3 the close icon. These must match
        // the casts below.
        sparseIntArray.put(R.id.parent_layout, 1);
        sparseIntArray.put(R.id.iv_context, 2);
        sparseIntArray.put(R.id.iv_close, 3);
    }

    public ItemTabWebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 counts the root at slot 0 plus three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ItemTabWebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The close icon (slot 3) comes before the context icon (slot 2), matching the superclass
        // order.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[1]);
        // Every bit is set here; invalidateAll at the end of this constructor replaces it with 1.
        this.dirtyFlags = -1;

        // The root of this layout must be a CardView, or this cast throws.
        CardView raw = (CardView) bindings[0];
        raw.setTag(null);

        // Stores the binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks for it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so running the pass only clears the flag.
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
            // One bit is set. hasPendingBindings() stays true until executeBindings() resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
