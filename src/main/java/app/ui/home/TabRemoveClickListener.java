package app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabRemoveClickListener implements View.OnClickListener {
    public final TabPanel.TabAdapter.TabViewHolder holder;
    public final TabPanel.TabAdapter adapter;
    public final TabItem bean;
    public final TabPanel panel;

    @Override
    public final void onClick(View view) {
        // Read before removal. remove(bean) drops the first TabItem equal to bean.
        int position = holder.getAdapterPosition();
        // NO_POSITION: a second tap before the list laid out again; the tab is already gone.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.notifyItemRemoved(position);
        adapter.tabs.remove(bean);
        // Closing the last tab hides the panel
        if (adapter.tabs.size() == 0) {
            panel.hide(new TabClosedAction(panel, position));
        } else {
            // Receives the index the tab had before it was removed.
            panel.onTabClose.invoke(position);
        }
    }

    public TabRemoveClickListener(TabPanel.TabAdapter.TabViewHolder holder, TabPanel.TabAdapter adapter,
            TabItem bean, TabPanel panel) {
        this.holder = holder;
        this.adapter = adapter;
        this.bean = bean;
        this.panel = panel;
    }
}
