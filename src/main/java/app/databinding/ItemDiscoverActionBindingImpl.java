/*
 * Builds a discover tile binding. mapBindings fills three slots from the inflated tile using the
 * two-entry table. The private constructor casts slot 1 to the icon and slot 2 to the name, clears
 * the root tag, registers the binding on the root and schedules a pass. The overrides share
 * dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of item_discover_action. It maps 2 ids plus the root into 3 slots.
 */
public class ItemDiscoverActionBindingImpl extends ItemDiscoverActionBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_icon, 1);
        sparseIntArray.put(R.id.tv_name, 2);
    }

    public ItemDiscoverActionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 covers slots 0 to 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ItemDiscoverActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.dirtyFlags = -1;

        // The tile's root is a LinearLayout, unlike the ConstraintLayout roots of the dialogs. If
        // the layout's root class changes, this cast throws ClassCastException.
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
