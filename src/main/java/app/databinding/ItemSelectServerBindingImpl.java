/*
 * Builds a server row binding from an inflated row. mapBindings fills four slots from the static
 * id table. The private constructor reorders slots 3, 1 and 2 into the superclass argument order,
 * clears the root tag, registers the binding on the root and calls invalidateAll. dirtyFlags is
 * the state the three overrides share, always accessed under the instance lock: 1 means a pass is
 * pending and 0 means none is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete server row binding. It maps three ids plus the root into four slots.
 */
public class ItemSelectServerBindingImpl extends ItemSelectServerBinding{
    /**
     * One table is shared across rows; the static block fills it and later code only reads it.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the flag icon, 2 the title and 3 the stats icon. The constructor casts must use
        // the same numbers.
        sparseIntArray.put(R.id.iv_native, 1);
        sparseIntArray.put(R.id.tv, 2);
        sparseIntArray.put(R.id.iv_check_stats, 3);
    }

    public ItemSelectServerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 counts the root at slot 0 plus the three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ItemSelectServerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the superclass: stats icon (slot 3), flag icon (slot 1), then title
        // (slot 2).
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        // All bits are set here; the invalidateAll call at the end replaces this with 1.
        this.dirtyFlags = -1;

        // Unlike the other row bindings, this root is a LinearLayoutCompat. A different root type
        // fails this cast.
        LinearLayoutCompat raw = (LinearLayoutCompat) bindings[0];
        raw.setTag(null);
        
        // Registers this binding under R.id.dataBinding on the root, so DataBindingUtil.getBinding
        // can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, the pass consists only of clearing the flag.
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
            // A single bit is set. hasPendingBindings() reports true until executeBindings() writes 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
