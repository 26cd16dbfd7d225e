package app.ui.home;

import android.view.View;

/** Type 0 hides the tab panel; any other type hides it and calls onAddTab. */
public final class TabPanelClickListener implements View.OnClickListener {
    public final int type;
    public final TabPanel panel;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    panel.hide(NoOpAction.INSTANCE);
                    return;
                }
            default:
                {
                    // Same steps as TabPanel.hide, with onAddTab in place of afterHide. The
                    // visibility listener always hears false first.
                    panel.binding.rootLayout.setVisibility(View.GONE);
                    panel.onVisibilityChange.invoke(Boolean.FALSE);
                    panel.onAddTab.invoke();
                    return;
                }
        }
    }

    public TabPanelClickListener(TabPanel panel, int type) {
        this.type = type;
        this.panel = panel;
    }
}
