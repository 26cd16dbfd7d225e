/*
 * Lists browsing history grouped under day headers, filters it by typed text, and can remove a
 * single entry together with its header once that header is left empty. Entities from the lazily
 * created data source pass through buildItems, which inserts a header item before the first entity
 * of each new day, and the adapter draws headers and entries with one item layout. onCreate and
 * the text watcher both rebuild the whole list and call notifyDataSetChanged, while removeItem
 * edits the adapter's list in place and sends targeted removal notices. onCreate also binds the
 * HIS_N ad slot into the activity's ad card.
 */
package com.beltato.browser.my.search.easy.browser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.LazyKt;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import base.BaseActivity;

import app.ui.home.ActivityNavClickListener;
import app.ui.home.HistoryOrTabClickListener;
import app.ui.home.HistoryItemLongClickListener;
import app.ui.home.HistoryScrollListener;

import datasource.HistoryDataSource;
import com.beltato.browser.my.search.easy.database.HistoryEntity;

import app.databinding.ActivityHistoryBinding;
import app.databinding.ItemHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {
    /**
     * Created on first getAdapter(), which is also where the text watcher, onCreate and removeItem
     * all reach the same adapter instance.
     */
    public final Lazy adapterLazy;
    public final Lazy historySourceLazy;
    /**
     * Starts at RecyclerView.NO_POSITION, which is outside any valid list index.
     */
    public int selectedPosition;

    public final HistoryAdapter getAdapter() {
        return (HistoryAdapter) this.adapterLazy.getValue();
    }

    public static final HistoryDataSource getHistorySource(HistoryActivity activity) {
        return (HistoryDataSource) activity.historySourceLazy.getValue();
    }

    public HistoryActivity() {
        super(R.layout.activity_history);
        // Lambda(0) declares arity zero for the Function0 that LazyKt.lazy invokes once, on the
        // first getAdapter() call.
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new HistoryAdapter();
            }

            public AdapterFactory() {
                super(0);
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
        this.historySourceLazy = LazyKt.lazy(HistorySourceFactory.INSTANCE);
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryBinding binding = getBinding();
        binding.backButton.setOnClickListener(new ActivityNavClickListener(this));
        TextView et = binding.et;
        Intrinsics.checkNotNullExpressionValue(et, "et");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content;
                // A null Editable becomes an empty query, so it takes the show-all branch.
                if (s == null || (content = s.toString()) == null) {
                    content = "";
                }
                HistoryAdapter adapter;
                ArrayList<HistoryItem> items;
                // Both the full list and the search result go through buildItems, so filtered
                // results are grouped under day headers too.
                if (content.length() == 0) {
                    HistoryActivity historyActivity = HistoryActivity.this;
                    adapter = historyActivity.getAdapter();
                    items = historyActivity.buildItems(HistoryActivity.getHistorySource(historyActivity).get());
                } else {
                    HistoryActivity historyActivity = HistoryActivity.this;
                    adapter = historyActivity.getAdapter();
                    items = historyActivity.buildItems(HistoryActivity.getHistorySource(historyActivity).search(content));
                }
                Objects.requireNonNull(adapter);
                // The list is swapped, not edited, and no difference is computed, so the full
                // notifyDataSetChanged that follows is what makes the view redraw.
                adapter.items = items;
                HistoryActivity.this.getAdapter().notifyDataSetChanged();
            }
        });
        ActivityHistoryBinding listBinding = getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listBinding.recyclerView.setLayoutManager(linearLayoutManager);
        listBinding.recyclerView.setAdapter(getAdapter());
        // The scroll listener gets the same layout manager the list uses, together with this
        // activity.
        listBinding.recyclerView.addOnScrollListener(new HistoryScrollListener(linearLayoutManager, this));
        // setItems does the same as the direct field assignment in the text watcher; either way
        // the notify on the next line is still needed.
        getAdapter().setItems(buildItems(((HistoryDataSource) this.historySourceLazy.getValue()).get()));
        getAdapter().notifyDataSetChanged();
        AdPageShowImpl adPageShowImpl = new AdPageShowImpl(this);
        AdPosition adPosition = AdPosition.HIS_N;
        CardView cardView = getBinding().adCardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "viewDataBinding.adCardView");
        // Binds the HIS_N slot into the card using the history ad layout.
        adPageShowImpl.bindAdSpace(adPosition, cardView, R.layout.ad_layout_history);
    }

    /**
     * Holds header rows and entry rows in one list, so every position, the count and every index
     * removeItem uses count both kinds.
     */
    public final class HistoryAdapter extends RecyclerView.Adapter {
        public ArrayList<HistoryItem> items;

        public final class HistoryViewHolder extends RecyclerView.ViewHolder {
            public final ItemHistoryBinding binding;

            public HistoryViewHolder(ItemHistoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public HistoryAdapter() {
            super();
            Intrinsics.checkNotNullParameter(HistoryActivity.this, "this$0");
            // Starts empty, so getItemCount is 0 until onCreate or the text watcher sets the built
            // list.
            this.items = new ArrayList<>();
        }

        public final void setItems(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView attaches the row view itself.
            ItemHistoryBinding binding = (ItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
            // position indexes the mixed list, so it can land on either a header or an entry.
            HistoryItem item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "data[position]");
            ItemHistoryBinding binding = historyViewHolder.binding;
            HistoryActivity activity = HistoryActivity.this;
            // One layout serves both row kinds. Rows are recycled, so every bind sets both
            // visibilities (GONE or VISIBLE).
            if (item.isHeader) {
                binding.contentLayout.setVisibility(View.GONE);
                TextView headerView = binding.dateHeaderText;
                String titleTime = item.titleTime;
                // Unset titleTime throws UninitializedPropertyAccessException; buildItems sets it
                // on every item it makes, header or entry.
                if (titleTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTime");
                    throw null;
                }
                headerView.setText(titleTime);
                binding.dateHeaderText.setVisibility(View.VISIBLE);
                return;
            }
            binding.dateHeaderText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            // getHistoryEntity throws if the entity is unset; buildItems sets it on every entry.
            binding.titleText.setText(item.getHistoryEntity().title);
            binding.urlText.setText(item.getHistoryEntity().webUrl);
            TextView textView = binding.timeText;
            long systemTime = item.getHistoryEntity().systemTime;
            // hh is the 1–12 hour, so 14:05 shows as "02:05 PM". Locale.ENGLISH fixes the AM/PM
            // text, and the device time zone applies.
            String format = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new Date(systemTime));
            Intrinsics.checkNotNullExpressionValue(format, "format.format(Date(systemTime))");
            textView.setText(format);
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Load the page's icon into the item
            RequestManager requestManager = Glide.with(activity);
            String iconUrl = item.getHistoryEntity().iconUrl;
            Objects.requireNonNull(requestManager);
            RequestBuilder requestBuilder = requestManager.load(iconUrl);
            requestBuilder.into(binding.iconImage);
            // The long-click handler gets the holder, and the click handler gets the item, which
            // carries the entity.
            binding.getRoot().setOnLongClickListener(new HistoryItemLongClickListener(activity, historyViewHolder));
            binding.getRoot().setOnClickListener(new HistoryOrTabClickListener(activity, item));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * position must be a valid index of an entry row. Example with [H1, A, B, H2, C]: removing 4
     * finds header H2 at 3 and C as the last row, so it drops C, then H2, leaving [H1, A, B].
     * Removing 1 finds H1 at 0 but B next, so only A goes.
     */
    public static final void removeItem(HistoryActivity activity, int position) {
        Objects.requireNonNull(activity);
        // Position 0 is skipped. From buildItems it is always a header, and headerPosition would be
        // -1.
        if (position > 0) {
            boolean isDateHead;
            ArrayList<HistoryItem> items = activity.getAdapter().items;
            // Holds the header's index only when the previous item is a header; otherwise
            // isDateHead is false and this index is never used.
            int headerPosition = position - 1;
            HistoryItem historyItem = items.get(headerPosition);
            Intrinsics.checkNotNullExpressionValue(historyItem, "mAdapter.data[position - 1]");
            // The date header goes too when the removed entry was the only one under it
            if (historyItem.isHeader) {
                // The last row has nothing after it, so no other entry shares that header.
                if (position == activity.getAdapter().items.size() - 1) {
                    isDateHead = true;
                } else {
                    // position + 1 is a valid index here, since position is below size - 1 in this
                    // branch.
                    HistoryItem nextItem = activity.getAdapter().items.get(position + 1);
                    Intrinsics.checkNotNullExpressionValue(nextItem, "mAdapter.data[position + 1]");
                    isDateHead = nextItem.isHeader;
                }
            } else {
                isDateHead = false;
            }
            // The entry goes first: headerPosition is below it and keeps its index. Removing the
            // header first would shift the entry to position - 1.
            activity.getAdapter().items.remove(position);
            HistoryAdapter adapter = activity.getAdapter();
            // A range of one starting at position, the same notice notifyItemRemoved(position)
            // would send.
            adapter.notifyItemRangeRemoved(position, 1);
            if (isDateHead) {
                activity.getAdapter().items.remove(headerPosition);
                activity.getAdapter().notifyItemRemoved(headerPosition);
            }
        }
    }

    /**
     * One row of the history list: a day header with isHeader set, or an entry. Both kinds carry
     * the day label and an entity.
     */
    public final class HistoryItem {
        public boolean isHeader;
        public String titleTime;
        public HistoryEntity historyEntity;

        /**
         * Throws UninitializedPropertyAccessException instead of returning null when no entity has
         * been set.
         */
        public final HistoryEntity getHistoryEntity() {
            HistoryEntity historyEntity = this.historyEntity;
            if (historyEntity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyEntity");
                throw null;
            }
            return historyEntity;
        }
    }

    /**
     * Keeps the input order and never sorts, so grouping depends on same-day entities arriving
     * next to each other. Entities from Monday, Monday, Tuesday give [Monday header, entry, entry,
     * Tuesday header, entry]. A Monday entity that comes again after Tuesday gets a second Monday
     * header. An empty input gives an empty list.
     */
    public final ArrayList<HistoryItem> buildItems(List<HistoryEntity> entities) {
        ArrayList<HistoryItem> result = new ArrayList<>();
        Iterator<HistoryEntity> iterator = entities.iterator();
        // Every label built below contains ", ", so none equals this start value, and the first
        // entity always opens a header.
        String lastDate = "";
        while (iterator.hasNext()) {
            HistoryEntity entity = iterator.next();
            long systemTime = entity.systemTime;
            StringBuilder stringBuilder = new StringBuilder();
            // Calendar.getInstance uses the device's default time zone, so the day an entry falls
            // on, and so its header, follows the device clock settings.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(systemTime));
            int dayOfWeekValue = calendar.get(Calendar.DAY_OF_WEEK);
            // The chain below tests Sunday through Friday, so Saturday is the only value left and
            // is set as the default.
            String dayOfWeekName = "Saturday";
            if (dayOfWeekValue != Calendar.SUNDAY) {
                if (dayOfWeekValue != Calendar.MONDAY) {
                    if (dayOfWeekValue != Calendar.TUESDAY) {
                        if (dayOfWeekValue != Calendar.WEDNESDAY) {
                            if (dayOfWeekValue != Calendar.THURSDAY) {
                                if (dayOfWeekValue == Calendar.FRIDAY) {
                                    dayOfWeekName = "Friday";
                                }
                            } else {
                                dayOfWeekName = "Thursday";
                            }
                        } else {
                            dayOfWeekName = "Wednesday";
                        }
                    } else {
                        dayOfWeekName = "Tuesday";
                    }
                } else {
                    dayOfWeekName = "Monday";
                }
            } else {
                dayOfWeekName = "Sunday";
            }
            stringBuilder.append(dayOfWeekName).append(", ");
            // The pattern is month, day and year with month and day zero-padded: month 3, day 5
            // gives "03, 05, " followed by the four-digit year, and the day name is in front of
            // it.
            String formatted = new SimpleDateFormat("MM, dd, yyyy").format(new Date(systemTime));
            Intrinsics.checkNotNullExpressionValue(formatted, "format.format(Date(systemTime))");
            String date = stringBuilder.append(formatted).toString();
            // A header entry starts each new day
            if (!Intrinsics.areEqual(lastDate, date)) {
                HistoryItem headerItem = new HistoryItem();
                headerItem.isHeader = true;
                Intrinsics.checkNotNullParameter(date, "<set-?>");
                headerItem.titleTime = date;
                // The header also gets the day's first entity, so getHistoryEntity on a header
                // returns it instead of throwing.
                headerItem.historyEntity = entity;
                result.add(headerItem);
            }
            HistoryItem item = new HistoryItem();
            item.historyEntity = entity;
            Intrinsics.checkNotNullParameter(date, "<set-?>");
            // Entries also keep the label, though onBindViewHolder only shows it on headers.
            item.titleTime = date;
            result.add(item);
            lastDate = date;
        }
        return result;
    }
}
