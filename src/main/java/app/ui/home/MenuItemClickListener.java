/*
 * Holds the fragment and the entry it was bound to, and works out the entry's position only when
 * the click happens.
 */
package app.ui.home;

import android.view.View;

/**
 * Click on an enabled "more" menu entry: reports the entry's position (0-4, see
 * MoreDialogFragment.MenuAdapter) to onItemClick, then closes the menu.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MoreDialogFragment fragment;
    public final MenuItem bean;

    @Override
    public final void onClick(View view) {
        // indexOf compares with equals, which MenuItem does not override, so this finds the entry
        // by identity. An entry that is not in the list gives -1.
        int position = ((MoreDialogFragment.MenuAdapter) fragment.menuAdapter.getValue()).items.indexOf(bean);
        fragment.onItemClick.invoke(position);
        fragment.dismiss();
    }

    public MenuItemClickListener(MoreDialogFragment fragment, MenuItem bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
}
