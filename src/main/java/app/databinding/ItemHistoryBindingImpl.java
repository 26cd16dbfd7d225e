/*
 * Builds a history row binding from an inflated row. The static table maps six ids to slots 1 to
 * 6, and mapBindings fills a seven-slot array from the tree. The private constructor casts each
 * slot in superclass order, clears the root tag, registers the binding on the root under
 * R.id.dataBinding and calls invalidateAll. The three overrides share dirtyFlags under the
 * instance lock: 1 means a pass is pending and 0 means none is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of item_history. It maps 6 ids plus the root into 7 slots.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots follow the superclass constructor order: 1 header, 2 entry layout, 3 icon, 4
        // title, 5 URL, 6 time. Slot 2 is cast to ConstraintLayout, so cl_content must be one.
        sparseIntArray.put(R.id.tv_date, 1);
        sparseIntArray.put(R.id.cl_content, 2);
        sparseIntArray.put(R.id.iv_icon, 3);
        sparseIntArray.put(R.id.tv_title, 4);
        sparseIntArray.put(R.id.tv_url, 5);
        sparseIntArray.put(R.id.tv_time, 6);
    }

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.dirtyFlags = -1;

        // The row root is a LinearLayout; any other root class makes this cast throw.
        LinearLayout raw = (LinearLayout) bindings[0];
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
