/*
 * Finds the home layout's views through mapBindings and viewIds, then hands slots 1 to 4 to the
 * superclass in its parameter order. The layout declares no variables, so a single dirty bit holds
 * all the rebind state. invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of activity_home. It maps 4 ids plus the root into 5 slots.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * This maps each id to a slot, and the constructor casts these same slot numbers.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_browser, 1);
        sparseIntArray.put(R.id.tv_vpn, 2);
        sparseIntArray.put(R.id.iv_setting, 3);
        sparseIntArray.put(R.id.ad_card_view, 4);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the root plus four ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1],
                (TextView) bindings[2],
                (AppCompatImageView) bindings[3],
                (CardView) bindings[4]);
        // invalidateAll() at the end of the constructor sets this to 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapBindings has matched the views.
        raw.setTag(null);

        // This lets DataBindingUtil return this binding for the root view.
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
        // This is called after the lock is released, so the rebind request does not run while the
        // lock is held.
        requestRebind();
    }
}
