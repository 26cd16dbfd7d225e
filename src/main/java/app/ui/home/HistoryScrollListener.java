/*
 * Keeps the history screen's time header in step with scrolling. On each scroll event it reads the
 * first visible row. When that row differs from the activity's selectedPosition, it stores the new
 * position and shows that row's titleTime in tvTime.
 */
package app.ui.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.browser.my.search.easy.browser.HistoryActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public final HistoryActivity historyActivity;

    public HistoryScrollListener(LinearLayoutManager linearLayoutManager, HistoryActivity historyActivity) {
        this.layoutManager = linearLayoutManager;
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position = this.layoutManager.findFirstVisibleItemPosition();
        // Comparing with the stored position avoids resetting the header text on scroll events
        // that keep the same top row.
        if (position != historyActivity.selectedPosition) {
            historyActivity.selectedPosition = position;
            try {
                TextView textView = historyActivity.getBinding().tvTime;
                // With an empty list, findFirstVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1), so get throws and the catch below takes it.
                HistoryActivity.HistoryItem historyItem = historyActivity.getAdapter().items.get(position);
                String titleTime = historyItem.titleTime;
                if (titleTime == null) {
                    // An unset titleTime raises Kotlin's uninitialized-property exception, which
                    // is also caught. Because selectedPosition was already updated, the header is
                    // not tried again until the top row changes.
                    Intrinsics.throwUninitializedPropertyAccessException("titleTime");
                    throw null;
                }
                textView.setText(titleTime);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }
}
