/*
 * No-argument action that deletes the bookmark at a fixed list position, first from the bookmark
 * data source and then from the activity's adapter.
 */
package app.ui.home;

import datasource.BookmarkDataSource;
import com.beltato.browser.my.search.easy.database.BMEntity;
import kotlin.jvm.functions.Function0;
import com.beltato.browser.my.search.easy.browser.BookmarkActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeleteBookmarkAction extends Lambda implements Function0 {
    public final BookmarkActivity activity;
    public final int position;

    @Override
    public Object invoke() {
        BookmarkDataSource source = BookmarkActivity.getBookmarkSource(activity);
        // The entity is fetched before removal, since after remove(position) that index points at
        // the next row.
        Object o = activity.adapter.data.get(position);
        source.delete((BMEntity) o);
        activity.adapter.data.remove(position);
        activity.adapter.notifyItemRemoved(position);
        return Unit.INSTANCE;
    }

    public DeleteBookmarkAction(BookmarkActivity activity, int position) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.position = position;
    }
}
