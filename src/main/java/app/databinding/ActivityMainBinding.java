/*
 * Declares the main screen's view fields and two included-layout bindings. ActivityMainBindingImpl
 * finds all of them and passes them in, and the final fields never change afterwards. The included
 * bindings hold their own views and rebind state, and the subclass forwards its rebind calls to
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract main screen binding. The buttons carry the names MainActivity gives them, on the views
 * whose MainClickListener action they run: backButton iv_back (0), ivBreak iv_go_back (1), ivNext
 * iv_go_next (2), homeButton iv_home (3), searchButton iv_search (4), tabsButton iv_tab (7),
 * moreButton iv_more (8). The two included layouts are webViewBinding and tabListBinding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * This comes from home_layout, in slot 3.
     */
    public final ConstraintLayout homeLayout;

    /**
     * This comes from iv_back, in slot 5.
     */
    public final AppCompatImageView backButton;

    public final AppCompatImageView ivBreak;

    public final AppCompatImageView ivNext;

    public final AppCompatImageView homeButton;

    public final AppCompatImageView searchButton;

    public final AppCompatImageView tabsButton;

    public final AppCompatImageView moreButton;

    /**
     * This is the binding of the layout_web_view_list include, in slot 2.
     */
    public final TabListBinding tabListBinding;

    /**
     * This comes from rv_item, in slot 10.
     */
    public final RecyclerView discoverList;

    public final View viewBottom;

    /**
     * This is the binding of the layout_web_view include, in slot 1.
     */
    public final WebViewContainerBinding webViewBinding;

    /**
     * The subclass passes one value for each non-root slot, in this parameter order rather than
     * slot order. For example, the first view argument, adCardView, comes from slot 11.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, CardView adCardView,
                               ConstraintLayout homeLayout, AppCompatImageView iv1, AppCompatImageView iv2,
                               AppCompatImageView ivBack, AppCompatImageView ivGoBack, AppCompatImageView ivGoNext,
                               AppCompatImageView ivHome, AppCompatImageView ivMore, AppCompatImageView ivSearch,
                               AppCompatImageView ivTab, TabListBinding tabListBinding, RecyclerView rvItem,
                               TextView tvTitle, View view, View viewBottom, WebViewContainerBinding webViewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.homeLayout = homeLayout;
        this.backButton = ivBack;
        this.ivBreak = ivGoBack;
        this.ivNext = ivGoNext;
        this.homeButton = ivHome;
        this.searchButton = ivSearch;
        this.tabsButton = ivTab;
        this.moreButton = ivMore;
        this.tabListBinding = tabListBinding;
        this.discoverList = rvItem;
        this.viewBottom = viewBottom;
        this.webViewBinding = webViewBinding;
    }
}
