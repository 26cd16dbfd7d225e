/*
 * Finds the title, back button and web view of an inflated layout by id and hands them to the
 * abstract binding. Construction maps the views, clears the slot-0 ConstraintLayout's tag, stores
 * the binding on the view and marks it dirty. executeBindings then just clears the flag, since no
 * values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding{
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.iv_back, 2);
        sparseIntArray.put(R.id.web_view, 3);
    }

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Length 4 covers slot 0 plus the three slots listed in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2],
                (TextView) bindings[1],
                (WebView) bindings[3]);
        // -1 sets every bit, but invalidateAll() below overwrites it with 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        raw.setTag(null);
        
        // Stores the binding on its view under the dataBinding id, so it can be looked up from the
        // view later.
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
            // 1 is the only flag bit here. executeBindings() clears it back to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
