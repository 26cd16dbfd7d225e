/*
 * Drives a tab overview built from a TabListBinding: a two-column grid of tab previews with cancel
 * and add icons. Callers fill tabAdapter.tabs and assign the public callbacks. Each callback
 * starts as a shared no-op or ignore instance, so every invoke site works before anything is
 * assigned. Closing a tab runs through TabRemoveClickListener, which removes the tab and reports
 * its position through onTabClose, or hides the panel when it was the last one. Hiding reports
 * false to onVisibilityChange before any follow-up action.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTabWebViewBinding;
import app.databinding.TabListBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.beltato.browser.my.search.easy.R;
import kotlin.Unit;

import java.util.ArrayList;

public final class TabPanel {
    public final Context context;
    public final TabListBinding binding;
    public final TabAdapter tabAdapter;
    /**
     * These are left mutable so the owner can replace them; setting one to null would make its
     * invoke site throw.
     */
    public Function0<Unit> onAddTab;
    public Function1<? super Integer, Unit> onTabSelect;
    public Function1<? super Integer, Unit> onTabClose;
    public Function1<? super Boolean, Unit> onVisibilityChange;

    /**
     * Hiding is immediate. afterHide runs synchronously after onVisibilityChange(false), so it
     * already sees the panel gone.
     */
    public final void hide(Function0<Unit> afterHide) {
        binding.rootLayout.setVisibility(View.GONE);
        onVisibilityChange.invoke(Boolean.FALSE);
        afterHide.invoke();
    }

    public TabPanel(Context context, TabListBinding binding) {
        this.context = context;
        this.binding = binding;
        tabAdapter = new TabAdapter();
        onAddTab = NoOpAction.INSTANCE;
        onTabSelect = IgnoreIntCallback.INSTANCE;
        onTabClose = IgnoreIntCallback.INSTANCE;
        onVisibilityChange = IgnoreBoolCallback.INSTANCE;
        // With span count 2, five tabs fill three rows and the last row has one cell.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(tabAdapter);
        // A click listener makes the divider clickable, so taps on it stop there.
        binding.divider.setOnClickListener(NoOpClickListener.INSTANCE);
        // Type 0 routes through hide. Type 1 hides and then calls onAddTab (see
        // TabPanelClickListener).
        binding.cancelIcon.setOnClickListener(new TabPanelClickListener(this, 0));
        binding.addIcon.setOnClickListener(new TabPanelClickListener(this, 1));
    }

    public final class TabAdapter extends RecyclerView.Adapter {
        /**
         * This list is read on every count and bind, so a replaced or edited list shows only after
         * the adapter is notified.
         */
        public ArrayList<TabItem> tabs = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TabViewHolder holder = (TabViewHolder) viewHolder;
            TabItem bean = tabs.get(position);
            ItemTabWebViewBinding binding = holder.binding;
            TabPanel panel = TabPanel.this;
            // Only the preview bitmap is bound; this row does not show the name or icon.
            binding.contextIcon.setImageBitmap(bean.preview);
            binding.contextIcon.setOnClickListener(new HistoryOrTabClickListener(panel, holder));
            // The close listener keeps the bound item so removal is by object, while the position
            // is read at tap time.
            binding.closeButton.setOnClickListener(new TabRemoveClickListener(holder, this, bean, panel));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemTabWebViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_tab_web_view, parent, false, null);
            return new TabViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        public final class TabViewHolder extends RecyclerView.ViewHolder {
            public final ItemTabWebViewBinding binding;

            public TabViewHolder(ItemTabWebViewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
