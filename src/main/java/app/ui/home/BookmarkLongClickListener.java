/*
 * Long-press handler for a bookmark row: it asks for confirmation in a NoticeDialog whose confirm
 * action deletes the row's bookmark.
 */
package app.ui.home;

import android.view.View;

import app.ui.dialog.NoticeDialog;
import base.BaseViewHolder;
import com.beltato.browser.my.search.easy.browser.BookmarkActivity;

public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public final BookmarkActivity activity;
    public final BaseViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        // The position is read when the dialog opens and stored in the delete action; it is not
        // read again on confirm.
        int position = holder.getAdapterPosition();
        new NoticeDialog("Do you want to delete this bookmark", null, null, 0,
                new DeleteBookmarkAction(activity, position), null, 46)
                .show(activity.getSupportFragmentManager(), "delete");
        // Returning false reports the long press as unhandled.
        return false;
    }

    public BookmarkLongClickListener(BookmarkActivity activity, BaseViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
