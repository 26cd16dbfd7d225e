/*
 * Dialog fragment that shows a five-entry menu in a list near the bottom of the screen. The
 * adapter is created lazily on first access in onViewCreated. Its entries read isStartPage from
 * the enclosing fragment, so Reload, Open new tab and Add bookmark are disabled on the start page,
 * while Bookmark and History are always enabled. Taps on enabled rows go to a
 * MenuItemClickListener built with the fragment and the tapped item; the caller's onItemClick is
 * stored on the fragment.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.LazyKt;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogMoreBinding;
import app.databinding.ItemMoreDialogBinding;
import base.BaseDialogFragment;
import kotlin.jvm.functions.Function1;
import com.beltato.browser.my.search.easy.R;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;

public final class MoreDialogFragment extends BaseDialogFragment<DialogMoreBinding> {
    public final View anchorView;
    public final boolean isStartPage;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Holds a MenuAdapter once getValue() is first called; in this code that first call happens in
     * onViewCreated.
     */
    public final Lazy menuAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so window setup is
        // skipped and only the list is wired.
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // 320dp wide at the bottom, lifted by the anchor view's height
                window.setGravity(Gravity.BOTTOM);
                Context context = window.getContext();
                // The width is 320dp converted to pixels and truncated, so density 2.75 gives 880
                // px; the height wraps the content.
                window.setLayout((int) (context.getResources().getDisplayMetrics().density * 320),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // anchorView.getHeight() is 0 if the anchor has not been laid out yet, which
                // leaves the dialog on the bottom edge.
                window.getAttributes().y = anchorView.getHeight();
            }
        }
        getBinding().recyclerView.setAdapter((MenuAdapter) menuAdapter.getValue());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public MoreDialogFragment(View anchorView, boolean isStartPage, Function1<? super Integer, Unit> onItemClick) {
        super(R.layout.dialog_more);
        this.anchorView = anchorView;
        this.isStartPage = isStartPage;
        // This unchecked cast narrows the wildcard type so the field can be typed
        // Function1<Integer, Unit>.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        menuAdapter = LazyKt.lazy(() -> new MenuAdapter());
    }

    public final class MenuAdapter extends RecyclerView.Adapter {
        /**
         * The order here is the row order, so positions 0 to 4 are Reload, Open new tab, Add
         * bookmark, Bookmark and History.
         */
        public final ArrayList<MenuItem> items = new ArrayList<>(Arrays.asList(
                new MenuItem("Reload", R.drawable.ic_more_reload, !MoreDialogFragment.this.isStartPage),
                new MenuItem("Open new tab", R.drawable.ic_more_add_tab, !MoreDialogFragment.this.isStartPage),
                new MenuItem("Add bookmark", R.drawable.ic_add_book, !MoreDialogFragment.this.isStartPage),
                new MenuItem("Bookmark", R.drawable.ic_more_bookmark, true),
                new MenuItem("History", R.drawable.ic_more_history, true)));

        public MenuAdapter() {
            super();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MenuViewHolder holder = (MenuViewHolder) viewHolder;
            MenuItem bean = items.get(position);
            ItemMoreDialogBinding binding = holder.binding;
            MoreDialogFragment fragment = MoreDialogFragment.this;
            binding.itemIcon.setImageResource(bean.icon);
            binding.itemTitle.setText(bean.name);
            // Disabled entries are dimmed and get no click listener
            binding.getRoot().setAlpha(bean.enabled ? 1.0F : 0.3F);
            if (bean.enabled) {
                binding.getRoot().setOnClickListener(new MenuItemClickListener(fragment, bean));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches item views itself.
            ItemMoreDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_more_dialog, parent, false, null);
            return new MenuViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class MenuViewHolder extends RecyclerView.ViewHolder {
            public final ItemMoreDialogBinding binding;

            public MenuViewHolder(ItemMoreDialogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
