/*
 * Finds the history layout's views with mapBindings, which puts each view at the slot viewIds
 * gives it, and then casts slots 1 to 5 in order to the superclass's types. A cast throws
 * ClassCastException if a slot holds a view of another type. The layout has no variables, so a
 * single dirty bit tracks requested rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of activity_history. It maps 5 ids plus the root into 6 slots.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
    /**
     * Slot numbers run from 1 to 5, and slot 0 stays the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        sparseIntArray.put(R.id.et, 2);
        sparseIntArray.put(R.id.tv_time, 3);
        sparseIntArray.put(R.id.rv_item, 4);
        sparseIntArray.put(R.id.ad_card_view, 5);
    }

    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is the slot count: the root plus five ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1],
                (AppCompatEditText) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (CardView) bindings[5]);
        // invalidateAll() at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapBindings has matched the views.
        raw.setTag(null);

        // This lets DataBindingUtil find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the bit is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Java does not guarantee that reads of a long are atomic, so this read takes the same
        // lock as the writes.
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
