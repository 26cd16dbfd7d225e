/*
 * Builds a more-dialog row binding from an inflated row. mapBindings walks the tree and fills a
 * three-slot array from the static table. The private constructor passes slot 2 as the title and
 * slot 1 as the icon to the superclass, clears the root tag, registers the binding on the root
 * under R.id.dataBinding and calls invalidateAll to schedule a pass. dirtyFlags is read and
 * written only inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete more dialog row binding. It maps two child ids and the root into a three-slot array.
 */
public class ItemMoreDialogBindingImpl extends ItemMoreDialogBinding{
    /**
     * The table is built once when the class loads and is shared by all rows; nothing changes it
     * after the static block.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot numbers must match the casts below. 1 is the icon, 2 the title, and slot 0 is the
        // root.
        sparseIntArray.put(R.id.ivItem, 1);
        sparseIntArray.put(R.id.itemTv, 2);
    }

    public ItemMoreDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 is the root plus the two mapped ids. Null means this layout has no included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ItemMoreDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2],
                (AppCompatImageView) bindings[1]);
        // This is overwritten by invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root is cast to ConstraintLayout, so changing the layout's root type breaks this
        // cast.
        raw.setTag(null);
        
        // Lets DataBindingUtil.getBinding recover this binding from the row's root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass does nothing beyond clearing the flag.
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
            // Only bit 1 is used. hasPendingBindings() stays true until executeBindings() resets the flags to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
