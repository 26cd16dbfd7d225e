/*
 * Shows the stored bookmarks in a vertical list and filters them as the user types in the search
 * field. One data source is created lazily on first use and serves both the initial fill and every
 * text change. Each change replaces the adapter's data with either the full list or the search
 * result for the typed text. The item binder fills each row from its entity, loads the icon and
 * attaches click and long-click handlers built from the activity and the bound entity or holder.
 */
package com.beltato.browser.my.search.easy.browser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.LazyKt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.beltato.browser.my.search.easy.R;

import java.util.Objects;

import base.BaseActivity;
import base.BaseItemBinder;
import base.BaseViewHolder;

import app.ui.home.UrlResultClickListener;
import app.ui.home.ActivityNavClickListener;
import app.ui.home.BookmarkLongClickListener;

import datasource.BookmarkDataSource;
import com.beltato.browser.my.search.easy.database.BMEntity;

import app.databinding.ActivityBookmarkBinding;
import app.databinding.ItemBookmarkBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkActivity extends BaseActivity<ActivityBookmarkBinding> {
    public final BookmarkAdapter adapter = new BookmarkAdapter();
    /**
     * Built by the factory on first getValue(), then reused for the life of this activity
     * instance, so the initial fill and every later query go to the same data source.
     */
    public final Lazy bookmarkSourceLazy = LazyKt.lazy(BookmarkSourceFactory.INSTANCE);

    /**
     * Static accessor so the anonymous TextWatcher below can reach the lazily created source
     * through its outer activity.
     */
    public static final BookmarkDataSource getBookmarkSource(BookmarkActivity activity) {
        return (BookmarkDataSource) activity.bookmarkSourceLazy.getValue();
    }

    public BookmarkActivity() {
        super(R.layout.activity_bookmark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookmarkBinding binding = getBinding();
        binding.backButton.setOnClickListener(new ActivityNavClickListener(this));
        binding.recyclerView.setAdapter(this.adapter);
        // The list is not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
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
                String text;
                // A null Editable is treated like an empty query, which takes the show-all branch
                // below.
                if (s == null || (text = s.toString()) == null) {
                    text = "";
                }
                String content = text;
                // An empty query shows every bookmark, otherwise only the matches
                if (content.length() == 0) {
                    BookmarkActivity.this.adapter.setData(BookmarkActivity.getBookmarkSource(BookmarkActivity.this).get());
                } else {
                    BookmarkActivity.this.adapter.setData(BookmarkActivity.getBookmarkSource(BookmarkActivity.this).search(content));
                }
            }
        });
        // Initial fill before any typing, the same call the empty-query branch makes, so an
        // untouched field and a cleared field show the same list.
        this.adapter.setData(((BookmarkDataSource) this.bookmarkSourceLazy.getValue()).get());
    }

    public final class BookmarkAdapter extends BaseItemBinder {
        public BookmarkAdapter() {
            super(R.layout.item_bookmark);
        }

        /**
         * Runs for every row the list shows. Text, icon and both listeners are set on each call,
         * so a recycled row never keeps the title, icon or handlers of the entry it showed before.
         */
        @Override
        public void bind(Object o, BaseViewHolder holder) {
            // Every item handed to this binder has to be a BMEntity, or the cast throws.
            BMEntity bean = (BMEntity) o;
            Intrinsics.checkNotNullParameter(bean, "bean");
            ViewDataBinding viewDataBinding = holder.binding;
            BookmarkActivity activity = BookmarkActivity.this;
            ItemBookmarkBinding binding = (ItemBookmarkBinding) viewDataBinding;
            binding.titleText.setText(bean.title);
            binding.urlText.setText(bean.webUrl);
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Load the bookmark's icon into the item
            RequestManager requestManager = Glide.with(activity);
            String iconUrl = bean.iconUrl;
            Objects.requireNonNull(requestManager);
            RequestBuilder requestBuilder = requestManager.load(iconUrl);
            requestBuilder.into(binding.iconImage);
            // New handlers are made on every bind with the current holder and bean, which replaces
            // any handler left from an earlier binding of this view.
            binding.getRoot().setOnLongClickListener(new BookmarkLongClickListener(activity, holder));
            binding.getRoot().setOnClickListener(new UrlResultClickListener(activity, bean));
        }
    }
}
