package app.ui.home;

import com.beltato.browser.my.search.easy.browser.HistoryActivity;

public final class DeleteHistoryAction extends nb.j_2 implements mb.a_2 {

    public final HistoryActivity historyActivity;

    public final int position;

    public DeleteHistoryAction(HistoryActivity historyActivity, int i10) {
        super(0);
        this.historyActivity = historyActivity;
        this.position = i10;
    }

    @Override
    public Object b() {
        // The stored record is deleted first, and only the list removal below is guarded. A bad
        // index throws here, before anything is deleted.
        HistoryActivity.getHistorySource(this.historyActivity).delete(this.historyActivity.getAdapter().dataList.get(this.position).getHistoryEntity());
        HistoryActivity historyActivity = this.historyActivity;
        int i10 = this.position;
        try {
            HistoryActivity.removeItem(historyActivity, i10);
        } catch (Throwable th) {
            f0.h_2.a(th);
        }
        return bb.l_2.a;
    }
}
