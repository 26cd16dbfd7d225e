/*
 * Handles a long press on a history row by showing a NoticeDialog asking to delete the record. It
 * passes the dialog a DeleteHistoryAction for that row's position.
 */
package app.ui.home;

import android.view.View;

import app.ui.dialog.NoticeDialog;

import com.beltato.browser.my.search.easy.browser.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemLongClickListener implements View.OnLongClickListener {

    public final HistoryActivity historyActivity;

    public final HistoryActivity.HistoryAdapter.HistoryViewHolder holder;

    public HistoryItemLongClickListener(HistoryActivity historyActivity, HistoryActivity.HistoryAdapter.HistoryViewHolder historyViewHolder) {
        this.historyActivity = historyActivity;
        this.holder = historyViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The adapter position is read at press time rather than when the listener was attached,
        // so it reflects earlier insertions or removals.
        int position = holder.getAdapterPosition();
        new NoticeDialog("Do you want to delete this history record?", null, null, 0, new DeleteHistoryAction(historyActivity, position), null, 46).show(historyActivity.getSupportFragmentManager(), "delete");
        // Returning false reports the long press to the view as not handled.
        return false;
    }
}
