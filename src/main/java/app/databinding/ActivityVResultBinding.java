/*
 * Combines the field declarations and the binding logic in one concrete class, and the private
 * constructor casts each slot that mapBindings filled straight into its own final fields. It then
 * clears the root's tag, tags the root with this binding and invalidates. That leaves one dirty
 * bit, which executeBindings() clears and hasPendingBindings() reads under the instance lock.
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
import androidx.databinding.ViewDataBinding;

import com.beltato.browser.my.search.easy.R;

/**
 * VPN result screen binding. It maps five ids plus the root into six slots.
 */
public class ActivityVResultBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final ImageView topImage;
    public final AppCompatImageView resultIcon;
    public final TextView statusText;
    public final CardView adCardView;
    /**
     * This maps each id to a slot, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        sparseIntArray.put(R.id.iv_top, 2);
        sparseIntArray.put(R.id.iv_result, 3);
        sparseIntArray.put(R.id.tv_status, 4);
        sparseIntArray.put(R.id.ad_card_view, 5);
    }

    public ActivityVResultBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is the root plus five ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ActivityVResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are 0 observed local fields, because the layout declares no variables.
        super(bindingComponent, view, 0);
        // Each cast throws ClassCastException if its slot holds another view type, so iv_back must
        // be an AppCompatImageView.
        this.backButton = (AppCompatImageView) bindings[1];
        this.topImage = (ImageView) bindings[2];
        this.resultIcon = (AppCompatImageView) bindings[3];
        this.statusText = (TextView) bindings[4];
        this.adCardView = (CardView) bindings[5];
        // The -1 lasts only until invalidateAll() below sets the flag to 1.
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
        requestRebind();
    }
}
