/*
 * Finds the splash layout's three views with mapBindings and viewIds, then passes slots 1, 3 and 2
 * to the superclass in its parameter order. A cast throws ClassCastException if a slot holds
 * another view type. The layout observes nothing, so the only state is one dirty bit, which
 * invalidateAll() sets and executeBindings() clears under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete splash screen binding. It maps three ids plus the root into four slots.
 */
public class ActivitySplashSsbBindingImpl extends ActivitySplashSsbBinding{
    /**
     * This maps each id to a slot, and slot 0 stays the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the top image, 2 the text and 3 the progress bar. These must match the casts
        // below.
        sparseIntArray.put(R.id.iv_top, 1);
        sparseIntArray.put(R.id.tv, 2);
        sparseIntArray.put(R.id.progress, 3);
    }

    public ActivitySplashSsbBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is the root plus three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ActivitySplashSsbBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The progress bar is slot 3 but the second argument, following the superclass order.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1],
                (ProgressBar) bindings[3],
                (AppCompatTextView) bindings[2]);
        // invalidateAll() replaces this with 1 when it runs at the end of the constructor.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root must be a ConstraintLayout. Its tag is cleared after mapping.
        raw.setTag(null);

        // This lets DataBindingUtil return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here, so clearing the bit is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read takes the lock because Java does not guarantee atomic reads of a long.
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
            // A single bit is set here. executeBindings() clears it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
