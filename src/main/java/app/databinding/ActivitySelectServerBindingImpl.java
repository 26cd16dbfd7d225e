/*
 * Places the server list layout's views into slots with mapBindings and viewIds, then casts each
 * slot to the superclass's parameter type. A slot holding another view type throws
 * ClassCastException. The layout has no variables, so one dirty bit is all the rebind state:
 * invalidateAll() sets it, executeBindings() clears it, and every access to it takes the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete server list screen binding. It maps five ids plus the root into six slots.
 */
public class ActivitySelectServerBindingImpl extends ActivitySelectServerBinding{
    /**
     * Slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the title, 2 the back icon, 3 the divider, 4 the list and 5 the connect text.
        // The constructor casts these same slots.
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.iv_back, 2);
        sparseIntArray.put(R.id.view, 3);
        sparseIntArray.put(R.id.rv, 4);
        sparseIntArray.put(R.id.tv_connect, 5);
    }

    public ActivitySelectServerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is the root plus five ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ActivitySelectServerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are given in the superclass order (back icon, list, connect text, title,
        // divider), not in id order.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[5],
                (TextView) bindings[1],
                (View) bindings[3]);
        // The -1 lasts only until invalidateAll() at the end of the constructor sets it to 1.
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        // The root is a ConstraintLayout. Its tag is cleared once the views are mapped.
        raw.setTag(null);

        // This lets DataBindingUtil return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is updated here, so clearing the bit is the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read takes the same lock as the writes, because Java does not guarantee atomic
            // reads of a long.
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
            // 1 is the only flag bit used. executeBindings() sets it back to 0.
            this.dirtyFlags = 1;
        }
        // This is called outside the lock, after the bit is set.
        requestRebind();
    }
}
