/*
 * Runs the bookmark DAO's calls on the Room database it is built with. Writes go through two
 * adapters created once in the constructor, each wrapped in its own transaction. Reads build a
 * pooled RoomSQLiteQuery and share one cursor-to-entity loop in query. bindText is
 * package-visible, so the history implementation binds its text columns the same way.
 */
package datasource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltato.browser.my.search.easy.database.BMEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room's processor gives a DAO (the build runs no annotation processor).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDataSource_Impl implements BookmarkDataSource {
  // Every statement runs on this database, and both adapters are built on it as well.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<BMEntity> __insertionAdapterOfBMEntity;

  private final EntityDeletionOrUpdateAdapter<BMEntity> __deletionAdapterOfBMEntity;

  public BookmarkDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBMEntity = new EntityInsertionAdapter<BMEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next row id to a new BMEntity.
        // A non-zero id already in the table makes OR ABORT fail the statement with a constraint
        // error.
        return "INSERT OR ABORT INTO `Book.db` (`id`,`host`,`iconUrl`,`webUrl`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BMEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery, so this order must
        // match it.
        statement.bindLong(1, entity.id);
        bindText(statement, 2, entity.host);
        bindText(statement, 3, entity.iconUrl);
        bindText(statement, 4, entity.webUrl);
        bindText(statement, 5, entity.title);
      }
    };
    this.__deletionAdapterOfBMEntity = new EntityDeletionOrUpdateAdapter<BMEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by primary key alone. An entity whose id is not in the table deletes nothing.
        return "DELETE FROM `Book.db` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BMEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  // bindString does not take null, so a null value goes in as SQL NULL.
  static void bindText(SupportSQLiteProgram statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final BMEntity entity) {
    // Room's guard, which throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBMEntity.insert(entity);
      // Only marks success. If insert throws, this is skipped, and endTransaction in the finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BMEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete. The affected-row count it returns is
      // dropped.
      __deletionAdapterOfBMEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BMEntity> get() {
    final String _sql = "SELECT * FROM `Book.db`";
    // No placeholders, so the argument count is 0. query releases the statement back to the pool.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<BMEntity> search(final String content) {
    final String _sql = "SELECT * FROM `Book.db` WHERE title LIKE '%' || ? || '%' OR webUrl LIKE '%' || ? || '%'";
    // The count is 2 because the text is bound once per LIKE, and both slots get the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindText(_statement, 1, content);
    bindText(_statement, 2, content);
    return query(_statement);
  }

  // Shared by get and search. It owns the statement from here on and closes the cursor and
  // releases the statement even when reading fails.
  private List<BMEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized to the row count, so the list does not need to grow.
      final List<BMEntity> _result = new ArrayList<BMEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BMEntity _item = new BMEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns are checked with isNull first, so a NULL column always gives null.
        _item.host = _cursor.isNull(_cursorIndexOfHost) ? null : _cursor.getString(_cursorIndexOfHost);
        _item.iconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        _item.webUrl = _cursor.isNull(_cursorIndexOfWebUrl) ? null : _cursor.getString(_cursorIndexOfWebUrl);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to RoomSQLiteQuery's shared pool, so it must not be used after this.
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
