/*
 * Builds the notice dialog binding from its inflated view. mapBindings fills four slots using the
 * static table. The private constructor casts slots 1 to 3 to TextViews in field order, clears the
 * root tag, registers the binding on the root and schedules a pass. invalidateAll sets dirtyFlags
 * to 1 and executeBindings sets it to 0, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.beltato.browser.my.search.easy.R;

/**
 * Concrete binding of dialog_notice. It maps 3 ids plus the root into 4 slots.
 */
public class DialogNoticeBindingImpl extends DialogNoticeBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // tv_message, tv_cancel and tv_confirm become messageView, negativeButton and
        // positiveButton. All three are TextViews, so a swapped slot would still compile and bind
        // the wrong view.
        sparseIntArray.put(R.id.tv_message, 1);
        sparseIntArray.put(R.id.tv_cancel, 2);
        sparseIntArray.put(R.id.tv_confirm, 3);
    }

    public DialogNoticeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private DialogNoticeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.dirtyFlags = -1;

        ConstraintLayout raw = (ConstraintLayout) bindings[0];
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
