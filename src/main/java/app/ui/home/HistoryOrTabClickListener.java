/*
 * Routes a click by the action code that the constructor fixed: code 0 closes the history screen
 * and hands back the chosen entry's URL, and any other code closes the tab panel and then selects
 * the tapped tab. host and target are stored untyped and cast back in onClick according to action.
 * Each pair must therefore come from the constructor that set that code, or the casts throw
 * ClassCastException.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltato.browser.my.search.easy.browser.HistoryActivity;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two click sources. The history constructor sets action 0 and the tab
 * constructor sets action 1.
 */
public final class HistoryOrTabClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors. 0 picks the history branch and every other value picks the tab
     * branch.
     */
    public final int action;

    /**
     * The screen the click acts on: a HistoryActivity for action 0, a TabPanel otherwise.
     */
    public final Object host;

    /**
     * The clicked row's data, matching host: a HistoryItem for action 0, a TabViewHolder
     * otherwise.
     */
    public final Object target;

    public HistoryOrTabClickListener(HistoryActivity historyActivity, HistoryActivity.HistoryItem historyItem) {
        this.action = 0;
        this.host = historyActivity;
        this.target = historyItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HistoryActivity historyActivity = (HistoryActivity) this.host;
                HistoryActivity.HistoryItem historyItem = (HistoryActivity.HistoryItem) this.target;
                // These checks throw if either captured value is null, before any field of them is
                // read.
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                Intrinsics.checkNotNullParameter(historyItem, "$bean");
                String url = historyItem.getHistoryEntity().webUrl;
                // A missing URL is treated as empty, which skips the result below.
                if (url == null) {
                    url = "";
                }
                // Logged even when the URL is empty, before the result is decided.
                Logger.log("back " + url);
                // Only a non-empty URL is returned, with RESULT_OK. Otherwise the activity
                // just closes and the caller receives no URL.
                if (url.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    historyActivity.setResult(Activity.RESULT_OK, intent);
                }
                historyActivity.finish();
                return;
            }
            default: {
                // A listener built with the history constructor never reaches this branch, so
                // these casts only see the tab constructor's pair.
                TabPanel tabPanel = (TabPanel) this.host;
                TabPanel.TabAdapter.TabViewHolder tabViewHolder = (TabPanel.TabAdapter.TabViewHolder) this.target;
                Intrinsics.checkNotNullParameter(tabPanel, "this$0");
                Intrinsics.checkNotNullParameter(tabViewHolder, "$holder");
                // The tab's click action is handed to hide as afterHide rather than run here.
                tabPanel.hide(new TabSelectAction(tabPanel, tabViewHolder));
                return;
            }
        }
    }

    public HistoryOrTabClickListener(TabPanel tabPanel, TabPanel.TabAdapter.TabViewHolder tabViewHolder) {
        this.action = 1;
        this.host = tabPanel;
        this.target = tabViewHolder;
    }
}
