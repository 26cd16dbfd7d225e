/*
 * Finds three icons, a URL text and a FrameLayout of an inflated layout by id and hands them, with
 * the slot-0 ConstraintLayout, to the abstract binding. Construction clears that layout's tag,
 * stores the binding on the view and marks it dirty, which requests a rebind. executeBindings only
 * resets the flag word, since nothing is bound to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

public class WebViewContainerBindingImpl extends WebViewContainerBinding{
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 becomes searchIcon, 2 iv1, 3 the URL text, 4 reloadIcon and 5 the page
        // frame.
        sparseIntArray.put(R.id.iv_search, 1);
        sparseIntArray.put(R.id.iv1, 2);
        sparseIntArray.put(R.id.tv_url, 3);
        sparseIntArray.put(R.id.iv_reload, 4);
        sparseIntArray.put(R.id.web_view_container, 5);
    }

    public WebViewContainerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 plus the five listed in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private WebViewContainerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root itself, is passed as rootLayout, so rootLayout is the root view.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (FrameLayout) bindings[5]);
        // invalidateAll() below replaces this all-bits -1 with 1.
        this.dirtyFlags = -1;

        this.rootLayout.setTag(null);

        // Stores the binding on the view under the dataBinding id, so it can be fetched from the
        // view.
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
        // Returns true from construction or invalidateAll() until executeBindings() writes 0. The
        // flag word is read and written under the same lock.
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
            // Bit 1 stays set until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
