package app.ui.home;

import bookmark.BookmarkDataSource;
import bookmark.BookmarkEntity;
import callback.Callback0;
import com.beltato.browser.my.search.easy.browser.BookmarkActivity;
import lambda.ArityLambda;
import runtime.VoidResult;

/**
 * Reads the entity at the stored position before removing it. This way the data source deletes the
 * same bookmark that leaves the list.
 */
public final class DeleteBookmarkAction extends ArityLambda implements Callback0 {
    public final BookmarkActivity activity;
    public final int position;

    @Override
    public Object invoke() {
        BookmarkDataSource source = BookmarkActivity.getBookmarkSource(activity);
        Object o = activity.mAdapter.data.get(position);
        source.delete((BookmarkEntity) o);
        activity.mAdapter.data.remove(position);
        // The list must shrink before this notify so the adapter's count matches.
        activity.mAdapter.notifyItemRemoved(position);
        return VoidResult.INSTANCE;
    }

    public DeleteBookmarkAction(BookmarkActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }
}
