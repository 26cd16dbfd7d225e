/*
 * Finds nine views of an inflated layout by id, casts each slot to its widget type and hands them
 * to the abstract binding. Construction clears the slot-0 ConstraintLayout's tag, stores the
 * binding on the view and marks it dirty, which requests a rebind. executeBindings only resets the
 * flag word, since no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

public class SettingsBindingImpl extends SettingsBinding{
    /**
     * Slot numbers, not the order of the puts, decide which argument a view becomes. For example,
     * iv1 sits at slot 4 and goes first, and iv2 at slot 7 goes second.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.iv_back, 2);
        sparseIntArray.put(R.id.view, 3);
        sparseIntArray.put(R.id.iv1, 4);
        sparseIntArray.put(R.id.tv_contact, 5);
        sparseIntArray.put(R.id.iv_next1, 6);
        sparseIntArray.put(R.id.iv2, 7);
        sparseIntArray.put(R.id.tv_privacy, 8);
        sparseIntArray.put(R.id.iv_next2, 9);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots: slot 0 plus the nine listed in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass stores its third argument as backButton. That argument is slot 2, the
        // iv_back view, not iv1.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8],
                (TextView) bindings[1],
                (View) bindings[3]);
        // -1 marks every bit dirty until invalidateAll() below sets it to 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        raw.setTag(null);
        
        // Stores this binding on the view under the dataBinding id, so the view can hand it back
        // later.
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
            // Only bit 1 is used. hasPendingBindings() reports it until executeBindings() writes 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
