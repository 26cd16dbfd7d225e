/*
 * Maps data-binding layout resources to the binding classes built for them. A static
 * SparseIntArray turns each of the 22 R.layout ids into a local index from 1 to 22. The
 * single-view getDataBinder looks that index up, requires a tag on the root view, and constructs
 * the binding whose expected tag matches, throwing on any mismatch. collectDependencies adds the
 * mapper from androidx's baseAdapters package, and ids absent from the table give null from both
 * getDataBinder overloads.
 */
package com.beltato.browser.my.search.easy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBookmarkBindingImpl;
import app.databinding.ActivityHistoryBindingImpl;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.ActivityVResultBinding;
import app.databinding.ActivityVpnHomeBindingImpl;
import app.databinding.ActivityWebViewBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivitySelectServerBindingImpl;
import app.databinding.ItemTabWebViewBindingImpl;
import app.databinding.DialogConnectedVBindingImpl;
import app.databinding.DialogMoreBindingImpl;
import app.databinding.DialogNoticeBindingImpl;
import app.databinding.ItemBookmarkBindingImpl;
import app.databinding.ItemDiscoverActionBindingImpl;
import app.databinding.ItemHistoryBindingImpl;
import app.databinding.ItemMoreDialogBindingImpl;
import app.databinding.ItemSelectServerBindingImpl;
import app.databinding.ActivitySplashSsbBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TabListBindingImpl;
import app.databinding.WebViewContainerBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup goes through the shared static table, so any
 * instance resolves the same layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a key never put, which is why indices start at 1 and the
     * lookups below treat 0 as an unknown layout; 22 is the initial capacity and equals the number
     * of put calls.
     */
    public static final SparseIntArray layoutIds
            = new SparseIntArray(22);
    static {
        // Entries are sorted by layout name, and each index is only the switch key below, so a new
        // layout needs its own put and a case with the same number; reusing an index would route
        // two layouts to one case.
        layoutIds.put(R.layout.activity_bookmark, 1);
        layoutIds.put(R.layout.activity_history, 2);
        layoutIds.put(R.layout.activity_home, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_privacy, 5);
        layoutIds.put(R.layout.activity_search, 6);
        layoutIds.put(R.layout.activity_select_server, 7);
        layoutIds.put(R.layout.activity_setting, 8);
        layoutIds.put(R.layout.activity_splash_ssb, 9);
        layoutIds.put(R.layout.activity_v_result, 10);
        layoutIds.put(R.layout.activity_vpn_home, 11);
        layoutIds.put(R.layout.dialog_connected_v, 12);
        layoutIds.put(R.layout.dialog_more, 13);
        layoutIds.put(R.layout.dialog_notice, 14);
        layoutIds.put(R.layout.item_bookmark, 15);
        layoutIds.put(R.layout.item_discover_action, 16);
        layoutIds.put(R.layout.item_history, 17);
        layoutIds.put(R.layout.item_more_dialog, 18);
        layoutIds.put(R.layout.item_select_server, 19);
        layoutIds.put(R.layout.item_tab_web_view, 20);
        layoutIds.put(R.layout.layout_web_view, 21);
        layoutIds.put(R.layout.layout_web_view_list, 22);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and a new baseAdapters mapper are created on every call; capacity 1 fits the
        // single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The layoutId argument is the R.layout value, not the local index; resolution goes table
     * lookup, then a tag presence check, then an exact tag string match inside the chosen case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id not put above yields 0, skips the switch and ends in return null, while
        // R.layout.item_history yields 17.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Tags are compared with String equals, so a tag object that is not a String never
            // matches and reaches the throw in its case.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error rather than an
            // unknown layout, so this throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout; any other tag throws
            // IllegalArgumentException naming the layout and the received tag. Not every binding
            // class follows its layout's name: activity_privacy builds ActivityWebViewBindingImpl, and
            // activity_setting builds SettingsBindingImpl, for instance.
            switch(localizedLayoutId) {
                // Checking and constructing in one step means a binding class is never built on a
                // view tagged for a different layout.
                case  1: {
                    if ("layout/activity_bookmark_0".equals(tag)) {
                        return new ActivityBookmarkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_privacy_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                }
                // Another case where the class name differs from the layout: activity_search
                // builds SearchBindingImpl.
                case  6: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_select_server_0".equals(tag)) {
                        return new ActivitySelectServerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_server is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_splash_ssb_0".equals(tag)) {
                        return new ActivitySplashSsbBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_ssb is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_v_result_0".equals(tag)) {
                        return new ActivityVResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v_result is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_vpn_home_0".equals(tag)) {
                        return new ActivityVpnHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vpn_home is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_connected_v_0".equals(tag)) {
                        return new DialogConnectedVBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_connected_v is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/dialog_more_0".equals(tag)) {
                        return new DialogMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/dialog_notice_0".equals(tag)) {
                        return new DialogNoticeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_bookmark_0".equals(tag)) {
                        return new ItemBookmarkBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_discover_action_0".equals(tag)) {
                        return new ItemDiscoverActionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_action is invalid. Received: " + tag);
                }
                // Traced: item_history maps to 17; a root tagged layout/item_history_0 gives
                // ItemHistoryBindingImpl, while layout/item_history_1 or layout/item_bookmark_0
                // throws IllegalArgumentException with that tag in the message.
                case  17: {
                    if ("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_more_dialog_0".equals(tag)) {
                        return new ItemMoreDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_dialog is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_select_server_0".equals(tag)) {
                        return new ItemSelectServerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_server is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_tab_web_view_0".equals(tag)) {
                        return new ItemTabWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tab_web_view is invalid. Received: " + tag);
                }
                // layout_web_view builds WebViewContainerBindingImpl, and layout_web_view_list,
                // below, builds TabListBindingImpl.
                case  21: {
                    if ("layout/layout_web_view_0".equals(tag)) {
                        return new WebViewContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/layout_web_view_list_0".equals(tag)) {
                        return new TabListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web_view_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the table: indices 1 to 22 all have a case, and each
        // case returns or throws.
        return null;
    }

    /**
     * Overload for a binding given several root views; only the first view's tag is examined, and
     * no case here builds a binding, so a call either throws on a missing tag or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is read, so a null or empty array returns null instead of
        // throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown ids skip the tag check entirely, as in the single-view overload, which also
        // returns null for them without reading the tag.
        if(localizedLayoutId > 0) {
            // views[0] must be non-null here; a null first element would throw
            // NullPointerException from getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
