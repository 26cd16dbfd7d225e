/*
 * Runs the history DAO's statements on the given Room database, with the same layout as the
 * bookmark implementation plus the systemTime column. Insert and delete each wrap one adapter call
 * in a transaction. get and search both pass a pooled statement to query, which maps each row to a
 * new HistoryEntity. Text binding borrows BookmarkDataSource_Impl.bindText, so that method must
 * stay visible to this package.
 */
package datasource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltato.browser.my.search.easy.database.HistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room's processor gives a DAO (the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDataSource_Impl implements HistoryDataSource {
  // Every statement runs on this database, and both adapters are built on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert.
  private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfHistoryEntity;

  public HistoryDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Six columns, six placeholders. nullif turns id 0 into NULL, so a new entry gets the next
        // free id. A non-zero id already present makes OR ABORT fail with a constraint error.
        return "INSERT OR ABORT INTO `history.db` (`id`,`host`,`iconUrl`,`webUrl`,`title`,`systemTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryEntity entity) {
        // Binding positions follow the column order in createQuery, starting at 1.
        statement.bindLong(1, entity.id);
        // A null text field binds SQL NULL instead of failing in bindString.
        BookmarkDataSource_Impl.bindText(statement, 2, entity.host);
        BookmarkDataSource_Impl.bindText(statement, 3, entity.iconUrl);
        BookmarkDataSource_Impl.bindText(statement, 4, entity.webUrl);
        BookmarkDataSource_Impl.bindText(statement, 5, entity.title);
        // systemTime is a primitive long with no null case, so an unset time is stored as 0.
        statement.bindLong(6, entity.systemTime);
      }
    };
    this.__deletionAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by primary key only.
        return "DELETE FROM `history.db` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public void insert(final HistoryEntity entity) {
    // Throws if this blocking call runs inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryEntity.insert(entity);
      // If insert throws, this is skipped, and endTransaction in the finally undoes the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and deletes that row. A missing id changes nothing, and the returned
      // row count is dropped.
      __deletionAdapterOfHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryEntity> get() {
    final String _sql = "SELECT * FROM `history.db` ORDER BY systemTime DESC";
    // The sort is in the SQL, so stored times 100, 300 and 200 come back as 300, 200, 100. query
    // releases the statement.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<HistoryEntity> search(final String content) {
    final String _sql = "SELECT * FROM `history.db` WHERE title LIKE '%' || ? || '%' OR webUrl LIKE '%' || ? || '%' ORDER BY systemTime DESC";
    // Two bindings for the two LIKE placeholders, both the same text. A null text makes both LIKEs
    // NULL, so no row is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    BookmarkDataSource_Impl.bindText(_statement, 1, content);
    BookmarkDataSource_Impl.bindText(_statement, 2, content);
    return query(_statement);
  }

  // Reads every row of the cursor into a list. It always frees the cursor and returns the pooled
  // statement, even when mapping throws.
  private List<HistoryEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // A plain cursor, not copied into memory, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // All six indexes are resolved before the loop. A result set without systemTime throws here.
      final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
      // Sized to the row count, so the list does not need to grow.
      final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntity _item = new HistoryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first, so a NULL text column always becomes null in the entity.
        _item.host = _cursor.isNull(_cursorIndexOfHost) ? null : _cursor.getString(_cursorIndexOfHost);
        _item.iconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        _item.webUrl = _cursor.isNull(_cursorIndexOfWebUrl) ? null : _cursor.getString(_cursorIndexOfWebUrl);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        // Read as a long with no null check, matching the primitive field.
        _item.systemTime = _cursor.getLong(_cursorIndexOfSystemTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the shared pool and must not be used after this.
      _statement.release();
    }
  }

  // No type converters are involved, since every column is a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
