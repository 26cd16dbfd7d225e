/*
 * Deletes one history record, chosen by the adapter position captured at construction, from the
 * activity's history source and then removes that row from the on-screen list.
 */
package app.ui.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.beltato.browser.my.search.easy.browser.HistoryActivity;

public final class DeleteHistoryAction extends Lambda implements Function0 {

    public final HistoryActivity historyActivity;

    public final int position;

    public DeleteHistoryAction(HistoryActivity historyActivity, int position) {
        super(0);
        this.historyActivity = historyActivity;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // The stored entity is deleted first, while the adapter item at this position is still
        // present to read it from.
        HistoryActivity.getHistorySource(this.historyActivity).delete(this.historyActivity.getAdapter().items.get(this.position).getHistoryEntity());
        try {
            // Any throwable from the list removal is caught and passed to ResultKt.createFailure,
            // whose result is not kept, so invoke still returns Unit.
            HistoryActivity.removeItem(historyActivity, position);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
