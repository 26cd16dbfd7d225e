/*
 * Supplies a list of six shortcut entries, each with a name, an icon and a click action. Four
 * entries pass a site URL to onOpenUrl and two pass an activity class to onOpenActivity. The owner
 * assigns those two callbacks. Until it does, they hold no-op consumers, so a tap has no effect.
 * Each bound row's click goes to an ActionBeanClickListener built with that row's ActionItem.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemDiscoverActionBinding;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.browser.BookmarkActivity;
import com.beltato.browser.my.search.easy.browser.HistoryActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder> {

    /**
     * Built once in the constructor in display order. getItemCount and onBindViewHolder both read
     * it by position.
     */
    public final ArrayList<ActionItem> data;

    /**
     * Receives the URL of a tapped site entry. The default consumer only null-checks its argument.
     */
    public Function1<? super String, Unit> onOpenUrl = NoOpStringConsumer.INSTANCE;

    /**
     * Receives the activity class of the tapped Bookmark or History entry, with the same kind of
     * no-op default.
     */
    public Function1<? super Class<?>, Unit> onOpenActivity = NoOpClassConsumer.INSTANCE;

    /**
     * Keeps the row's data binding so that binding can reach the icon and name views directly.
     */
    public final class DiscoverViewHolder extends RecyclerView.ViewHolder {

        public final ItemDiscoverActionBinding binding;

        public DiscoverViewHolder(ItemDiscoverActionBinding itemDiscoverActionBinding) {
            super(itemDiscoverActionBinding.getRoot());
            this.binding = itemDiscoverActionBinding;
        }
    }

    /**
     * Placeholder callback shared through INSTANCE. It rejects a null class through Kotlin's
     * parameter check and otherwise returns Unit without acting.
     */
    public static final class NoOpClassConsumer extends Lambda implements Function1 {

        public static final NoOpClassConsumer INSTANCE = new NoOpClassConsumer();

        public NoOpClassConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Class<?> it = (Class<?>) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }
    }

    /**
     * String counterpart of NoOpClassConsumer: it null-checks the URL and does nothing else.
     */
    public static final class NoOpStringConsumer extends Lambda implements Function1 {

        public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

        public NoOpStringConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String it = (String) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }
    }

    public DiscoverAdapter() {
        // Each action reads the current callback when it runs, so later reassignment takes effect
        final class OpenInstagramAction extends Lambda implements Function0 {
            public OpenInstagramAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenUrl.invoke("https://www.instagram.com");
                return Unit.INSTANCE;
            }
        }
        final class OpenNetflixAction extends Lambda implements Function0 {
            public OpenNetflixAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenUrl.invoke("https://www.netflix.com");
                return Unit.INSTANCE;
            }
        }
        final class OpenFacebookAction extends Lambda implements Function0 {
            public OpenFacebookAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenUrl.invoke("https://www.facebook.com");
                return Unit.INSTANCE;
            }
        }
        final class OpenTwitterAction extends Lambda implements Function0 {
            public OpenTwitterAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenUrl.invoke("https://twitter.com");
                return Unit.INSTANCE;
            }
        }
        final class OpenBookmarkAction extends Lambda implements Function0 {
            public OpenBookmarkAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenActivity.invoke(BookmarkActivity.class);
                return Unit.INSTANCE;
            }
        }
        final class OpenHistoryAction extends Lambda implements Function0 {
            public OpenHistoryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                DiscoverAdapter.this.onOpenActivity.invoke(HistoryActivity.class);
                return Unit.INSTANCE;
            }
        }
        // Array order is display order. Positions 0 to 3 are the site entries, 4 is Bookmark and 5
        // is History.
        ActionItem[] actionItemArr = new ActionItem[6];
        actionItemArr[0] = new ActionItem("Instagram", R.drawable.ic_instagram, new OpenInstagramAction());
        actionItemArr[1] = new ActionItem("Netflix", R.drawable.ic_netflix, new OpenNetflixAction());
        actionItemArr[2] = new ActionItem("Facebook", R.drawable.ic_facebook, new OpenFacebookAction());
        actionItemArr[3] = new ActionItem("Twitter", R.drawable.ic_twitter, new OpenTwitterAction());
        actionItemArr[4] = new ActionItem("Bookmark", R.drawable.ic_bookmark, new OpenBookmarkAction());
        actionItemArr[5] = new ActionItem("History", R.drawable.ic_history, new OpenHistoryAction());
        // arrayListOf copies the six entries into a mutable ArrayList in the same order.
        this.data = CollectionsKt.arrayListOf(actionItemArr);
    }

    @Override
    public final int getItemCount() {
        // Counts the entries in data, which is six as the constructor builds it.
        return this.data.size();
    }

    @Override
    public final DiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates item_discover_action with attachToRoot false, because RecyclerView attaches
        // each row itself.
        ItemDiscoverActionBinding itemDiscoverActionBinding = (ItemDiscoverActionBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.item_discover_action, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(itemDiscoverActionBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new DiscoverViewHolder(itemDiscoverActionBinding);
    }

    @Override
    public final void onBindViewHolder(DiscoverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActionItem actionItem = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(actionItem, "data[position]");
        ItemDiscoverActionBinding itemDiscoverActionBinding = holder.binding;
        // A recycled holder may still show an earlier row, so the icon, the text and the click
        // listener are all overwritten on every bind.
        itemDiscoverActionBinding.ivIcon.setImageResource(actionItem.icon);
        itemDiscoverActionBinding.tvName.setText(actionItem.name);
        // A new listener is created on each bind so that a tap always refers to the ActionItem now
        // shown at this position.
        itemDiscoverActionBinding.getRoot().setOnClickListener(new ActionBeanClickListener(actionItem, 0));
    }
}
