/*
 * Search screen that shows a four-column grid of fixed shortcut sites and returns the chosen URL
 * to the calling activity as its result. onCreate builds an ActionAdapter and replaces the
 * adapter's do-nothing onSiteSelected callback with one that calls finishWithUrl. Each tile's
 * stored action invokes onSiteSelected with its site's URL. The search icon and the input's key
 * events get listener objects that receive both the binding and this activity. finishWithUrl
 * attaches the URL under the "url" extra only when the URL is non-empty, and it closes the screen
 * in either case.
 */
package com.beltato.browser.my.search.easy.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.beltato.browser.my.search.easy.R;

import app.databinding.ItemDiscoverActionBinding;
import app.databinding.SearchBinding;

import app.ui.home.ActionBeanClickListener;
import app.ui.home.UrlResultClickListener;
import app.ui.home.ActionItem;
import app.ui.home.SearchKeyListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SearchActivity extends BaseActivity<SearchBinding> {

    public SearchActivity() {
        super(R.layout.activity_search);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final RecyclerView recyclerView = getBinding().recyclerView;
        final ActionAdapter adapter = new ActionAdapter();
        // Closes the screen with the picked site as result
        final class SiteSelectedCallback extends Lambda implements Function1 {
            public SiteSelectedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // finishWithUrl ends the activity, so a single tap on a tile both reports the site
                // and closes the screen.
                finishWithUrl(it);
                return Unit.INSTANCE;
            }
        }
        // Until this assignment the adapter holds NoOpUrlListener, and a tap would drop the URL.
        // Tile actions read the field when they run, so setting it after the items exist still
        // takes effect.
        adapter.onSiteSelected = new SiteSelectedCallback();
        recyclerView.setAdapter(adapter);

        // Four columns, so the four built-in shortcuts fill exactly one row.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));


        final SearchBinding binding = getBinding();
        binding.searchIcon.setOnClickListener(new UrlResultClickListener(binding, this));
        binding.searchInput.setOnKeyListener(new SearchKeyListener(this, binding));
        binding.searchInput.requestFocus();
    }

    /**
     * Adapter over a fixed list of shortcut tiles. Each tile carries its own zero-argument action,
     * and that action forwards the tile's URL to onSiteSelected.
     */
    public final class ActionAdapter extends RecyclerView.Adapter {
        public final ArrayList<ActionItem> items;
        /**
         * Only reassigned by the activity. Left as is, picks are accepted and ignored.
         */
        public Function1<? super String, Unit> onSiteSelected = NoOpUrlListener.INSTANCE;

        @Override
        public int getItemCount() {
            return items.size();
        }




        /**
         * Each local class reaches ActionAdapter.this when invoked rather than copying the
         * callback. A later change to onSiteSelected therefore applies to tiles that were already
         * built.
         */
        public ActionAdapter() {
            final class OpenInstagram extends Lambda implements Function0 {
                public OpenInstagram() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ActionAdapter.this.onSiteSelected.invoke("https://www.instagram.com");
                    return Unit.INSTANCE;
                }
            }
            final class OpenNetflix extends Lambda implements Function0 {
                public OpenNetflix() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ActionAdapter.this.onSiteSelected.invoke("https://www.netflix.com");
                    return Unit.INSTANCE;
                }
            }
            final class OpenFacebook extends Lambda implements Function0 {
                public OpenFacebook() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ActionAdapter.this.onSiteSelected.invoke("https://www.facebook.com");
                    return Unit.INSTANCE;
                }
            }
            final class OpenTwitter extends Lambda implements Function0 {
                public OpenTwitter() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ActionAdapter.this.onSiteSelected.invoke("https://twitter.com");
                    return Unit.INSTANCE;
                }
            }
            // List order is grid order. With four columns, Instagram lands at row 0 column 0, then
            // Netflix, Facebook and Twitter across the same row. getItemCount returns this list's
            // size, 4.
            this.items = CollectionsKt.arrayListOf(new ActionItem[]{
                    new ActionItem("Instagram", R.drawable.ic_instagram, new OpenInstagram()),
                    new ActionItem("Netflix", R.drawable.ic_netflix, new OpenNetflix()),
                    new ActionItem("Facebook", R.drawable.ic_facebook, new OpenFacebook()),
                    new ActionItem("Twitter", R.drawable.ic_twitter, new OpenTwitter())
            });
        }


        /**
         * Keeps the inflated binding, so onBindViewHolder can set the icon and label without
         * looking views up.
         */
        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public final ItemDiscoverActionBinding binding;

            public ActionViewHolder(ItemDiscoverActionBinding itemDiscoverActionBinding) {
                super(itemDiscoverActionBinding.getRoot());
                this.binding = itemDiscoverActionBinding;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever returns ActionViewHolder.
            ActionViewHolder holder = (ActionViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            ActionItem actionItem = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(actionItem, "data[position]");
            ItemDiscoverActionBinding binding = holder.binding;
            binding.ivIcon.setImageResource(actionItem.icon);
            binding.tvName.setText(actionItem.name);
            // A fresh listener is built on every bind. A recycled view therefore fires the action
            // of the item now at its position, not of an earlier one.
            binding.getRoot().setOnClickListener(new ActionBeanClickListener(actionItem, 1));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToParent is false because RecyclerView adds the item view to the grid itself.
            ItemDiscoverActionBinding binding = (ItemDiscoverActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_action, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new ActionViewHolder(binding);
        }
    }

    /**
     * An empty string skips setResult. The caller then sees Android's default RESULT_CANCELED with
     * no data, while a non-empty URL gives RESULT_OK plus the "url" extra.
     */
    public final void finishWithUrl(String url) {
        if (url.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            setResult(Activity.RESULT_OK, intent);
        }
        // Runs on both branches, so the screen closes even when no URL was returned.
        finish();
    }
}
