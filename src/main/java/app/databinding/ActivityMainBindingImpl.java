/*
 * Builds the main screen binding from two tables. includedLayouts tells mapBindings which child
 * layouts to bind into slots 1 and 2, and viewIds places plain views in slots 3 to 17. The private
 * constructor casts every slot, links both child bindings back to this one and tags the root, and
 * only then invalidates. After that, clearing, checking and invalidating this binding each reach
 * the web view and tab list bindings as well, so one rebind refreshes all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.R;

/**
 * Main screen binding. It owns two included bindings, so its executeBindings(), hasPendingBindings(),
 * invalidateAll() and setLifecycleOwner forward to both.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding{
    /**
     * Describes the root's include tags, and mapBindings reads it together with viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each id to a slot for the fifteen plain views.
     */
    public static final SparseIntArray viewIds;
    /**
     * The instance lock guards this field. Only this binding's own bits live here, and the
     * children keep their own.
     */
    public long dirtyFlags;

    static {
        // Size 18 must equal the count passed to mapBindings. Slot 0 is the root, 1 and 2 are the
        // included layouts, and 3 to 17 are the ids below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts = includes;
        // The name, index and layout arrays are read in parallel. Entry 0 pairs layout_web_view
        // with slot 1, and entry 1 pairs layout_web_view_list with slot 2.
        String[] includeNames = new String[2];
        includeNames[1] = "layout_web_view_list";
        includeNames[0] = "layout_web_view";
        // Included layouts of the root view: names, binding indexes and layout ids.
        includes.layouts[0] = includeNames;
        // The includes take slots 1 and 2, which is why viewIds starts at 3.
        includes.indexes[0] = new int[]{1, 2};
        includes.layoutIds[0] = new int[]{R.layout.layout_web_view,
                R.layout.layout_web_view_list};
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Each number is the slot the private constructor casts. Renumbering here without changing
        // that cast throws ClassCastException or binds the wrong view.
        sparseIntArray.put(R.id.home_layout, 3);
        sparseIntArray.put(R.id.tv_title, 4);
        sparseIntArray.put(R.id.iv_back, 5);
        sparseIntArray.put(R.id.iv_search, 6);
        sparseIntArray.put(R.id.iv1, 7);
        sparseIntArray.put(R.id.iv2, 8);
        sparseIntArray.put(R.id.view, 9);
        sparseIntArray.put(R.id.rv_item, 10);
        sparseIntArray.put(R.id.ad_card_view, 11);
        sparseIntArray.put(R.id.view_bottom, 12);
        sparseIntArray.put(R.id.iv_go_back, 13);
        sparseIntArray.put(R.id.iv_go_next, 14);
        sparseIntArray.put(R.id.iv_home, 15);
        sparseIntArray.put(R.id.iv_tab, 16);
        sparseIntArray.put(R.id.iv_more, 17);
    }

    /**
     * 18 is the slot count: the root, two includes and fifteen ids.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, viewIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order must match the superclass constructor. Several arguments share the
        // AppCompatImageView type, so a swap still compiles.
        super(bindingComponent, view, 2,(CardView) bindings[11],
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[16],
                (TabListBinding) bindings[2],
                (RecyclerView) bindings[10],
                (TextView) bindings[4],
                (View) bindings[9],
                (View) bindings[12],
                (WebViewContainerBinding) bindings[1]);
        // -1 has all 64 bits set. invalidateAll() at the end of this constructor replaces it.
        this.dirtyFlags = -1;
        // Linking the child makes its rebind requests go through this binding instead of being
        // scheduled on their own.
        ViewDataBinding tabList = this.tabListBinding;
        // If mapBindings left the slot empty, the field is null and the link is skipped.
        if (tabList != null) {
            tabList.mContainingBinding = this;
        }
        // Slot 0 is the root. Its tag is cleared once mapBindings has read it.
        ConstraintLayout raw = (ConstraintLayout) bindings[0];
        raw.setTag(null);
        // webBar is the layout_web_view child from slot 1.
        ViewDataBinding webBar = this.webViewBinding;
        if (webBar != null) {
            webBar.mContainingBinding = this;
        }
        // This lets DataBindingUtil return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        // This runs last so that every field, including both included bindings, is already
        // assigned.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Only the own flags are guarded by this lock. The included bindings are reached outside
        // it.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The children run after this binding's flags are cleared, and each one runs only if it
        // has pending work.
        this.webViewBinding.executePendingBindings();
        this.tabListBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true if this binding or either included binding still reports pending work.
        synchronized (this) {
            // If this binding's own bit is set, it answers at once without asking the children.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in order, so the tab list is asked only when neither this binding nor the
        // web view has anything pending.
        if (this.webViewBinding.hasPendingBindings()) {
            return true;
        }
        return this.tabListBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is binary 1000, a single bit distinct from the -1 set at construction.
            this.dirtyFlags = 8;
        }
        // Marking both children dirty means the executeBindings() that follows the rebind also
        // refreshes them.
        this.webViewBinding.invalidateAll();
        this.tabListBinding.invalidateAll();
        // The rebind is requested once, after all three bindings are marked.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.webViewBinding.setLifecycleOwner(lifecycleOwner);
        this.tabListBinding.setLifecycleOwner(lifecycleOwner);
    }
}
