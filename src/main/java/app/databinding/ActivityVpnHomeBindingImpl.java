/*
 * Builds the VPN home binding from an inflated view tree. The static table maps each layout id to
 * a slot. The public constructor has mapBindings fill a 16-slot array from the tree. The private
 * constructor then casts each slot to its field type, clears the root tag, tags the root with this
 * binding and marks the binding dirty. The three overrides share dirtyFlags under the instance
 * lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of activity_vpn_home. It maps 15 ids plus the root into 16 slots.
 */
public class ActivityVpnHomeBindingImpl extends ActivityVpnHomeBinding {
    /**
     * One table serves every instance. The static block fills it once, and mapBindings only reads
     * it after that.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot numbers start at 1 because slot 0 holds the root. Each number must equal the index
        // that the private constructor casts for that field. For example, iv_back goes to slot 2,
        // which becomes backButton.
        sparseIntArray.put(R.id.view_top, 1);
        sparseIntArray.put(R.id.iv_back, 2);
        sparseIntArray.put(R.id.iv_status, 3);
        sparseIntArray.put(R.id.tv_status, 4);
        sparseIntArray.put(R.id.view_bottom, 5);
        sparseIntArray.put(R.id.cl_server, 6);
        sparseIntArray.put(R.id.iv_country, 7);
        sparseIntArray.put(R.id.tv_server, 8);
        sparseIntArray.put(R.id.cl_connect, 9);
        sparseIntArray.put(R.id.cv_connect, 10);
        sparseIntArray.put(R.id.tv_connect, 11);
        sparseIntArray.put(R.id.iv_connection_status, 12);
        sparseIntArray.put(R.id.iv_connect, 13);
        sparseIntArray.put(R.id.iv_disconnect, 14);
        sparseIntArray.put(R.id.ad_card_view, 15);
    }

    public ActivityVpnHomeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size of 16 must be greater than the highest slot in viewIds, which is 15, or
        // mapBindings has no room for that view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, viewIds));
    }

    private ActivityVpnHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because this binding tracks no observable variables. If an id is
        // absent from the tree, its slot stays null and the field becomes null. If a slot holds a
        // view of the wrong class, this cast throws ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[1],
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[5],
                (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[7],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[9],
                (CardView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (CardView) bindings[15]);
        // -1 marks every bit dirty until invalidateAll, a few lines below, replaces it with 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapBindings has matched the views.
        raw.setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        // This call must come last, after every field is set, because it schedules a binding pass
        // through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flag. This lock pairs with the locks
        // in hasPendingBindings and invalidateAll.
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
        // The flag is set to 1 before scheduling, so a pass that runs afterwards sees it pending.
        requestRebind();
    }
}
