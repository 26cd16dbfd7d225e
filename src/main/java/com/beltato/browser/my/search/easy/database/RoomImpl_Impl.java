/*
 * Concrete Room database for two tables, "Book.db" and "history.db", at schema version 1.
 * createOpenHelper wraps a delegate that creates, drops and validates those tables, and the open
 * helper calls it as the file is created, opened or migrated. createInvalidationTracker limits
 * change notifications to the same two tables. clearAllTables empties both in one transaction. The
 * DAO getters each create one implementation on first use and return it afterwards.
 */
package com.beltato.browser.my.search.easy.database;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import datasource.BookmarkDataSource;
import datasource.BookmarkDataSource_Impl;
import datasource.HistoryDataSource;
import datasource.HistoryDataSource_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomImpl_Impl extends RoomImpl {
  // Cached DAO instance. It is volatile so the unlocked first read in historyDao() sees a fully
  // built object published by another thread.
  public volatile HistoryDataSource _historyDao;

  public volatile BookmarkDataSource _bookDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed below is also written into room_master_table in
    // createAllTables, and the two must stay identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates all tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table names contain a dot, so every statement must quote them in backticks. Column
        // names and types must match the Book.db check in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Book.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT, `iconUrl` TEXT, `webUrl` TEXT, `title` TEXT)");
        // Has the same columns as Book.db plus systemTime, which is the only nullable-or-not
        // difference the validation also checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT, `iconUrl` TEXT, `webUrl` TEXT, `title` TEXT, `systemTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash, which must equal the first hash string passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '525c2fcba1cb065845629f97364d0c35')");
      }

      // Drops all tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room's destructive fallback, enabled in RoomImpl, calls this and then createAllTables,
        // so every table dropped here must be created there.
        _db.execSQL("DROP TABLE IF EXISTS `Book.db`");
        _db.execSQL("DROP TABLE IF EXISTS `history.db`");
        // mCallbacks may be null. The loop only rejects null entries and calls nothing on them.
        if (RoomImpl_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomImpl_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called after the database was created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (RoomImpl_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomImpl_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the entries of mCallbacks
        // run, so it is already set when they see it.
        RoomImpl_Impl.this.mDatabase = _db;
        RoomImpl_Impl.this.internalInitInvalidationTracker(_db);
        if (RoomImpl_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomImpl_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before a migration.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before each migration step. Neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks that the stored schema matches the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must mirror the CREATE TABLE in createAllTables. The true flags line up with
        // the NOT NULL columns, and position 1 with the primary key. Any difference makes
        // onValidateSchema report a mismatch.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, type, notNull, primary key position, default value and origin. For
        // example, id is INTEGER, NOT NULL and first in the key, while host is nullable with
        // position 0.
        _columnsBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBook.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, 1));
        _columnsBook.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsBook.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        _columnsBook.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo("Book.db", _columnsBook, _foreignKeysBook, _indicesBook);
        // Reads the schema that actually exists in the file, so the comparison below is against
        // the stored table, not the entity.
        final TableInfo _existingBook = TableInfo.read(_db, "Book.db");
        // Returns at the first table that differs, so if Book.db mismatches, history.db is not
        // checked and the message names only Book.db.
        if (! _infoBook.equals(_existingBook)) {
          return new RoomOpenHelper.ValidationResult(false, "Book.db(com.beltato.browser.my.search.easy.database.BMEntity).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, 1));
        _columnsHistory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsHistory.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // systemTime is the only NOT NULL column besides id, matching the CREATE TABLE statement.
        _columnsHistory.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history.db", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history.db");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history.db(com.beltato.browser.my.search.easy.database.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "525c2fcba1cb065845629f97364d0c35", "0b57702150b3c6592cefdfac0df51b1c");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked after the callback is built but before any SQLite helper is created, so a missing
    // context fails here.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the configuration Room's builder filled in. Creating the helper does
    // not open the database, which happens on the first getWritableDatabase or
    // getReadableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only writes to the two named tables trigger
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Book.db","history.db");
  }

  @Override
  public void clearAllTables() {
    // RoomDatabase skips this check when main-thread queries are allowed, which RoomImpl's builder
    // enables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were. DELETE
      // does not reset AUTOINCREMENT counters, so new rows keep counting from the old highest id.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Book.db`");
      _db.execSQL("DELETE FROM `history.db`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached, and otherwise rolls back. It is in
      // finally so the transaction is always closed.
      super.endTransaction();
      // The cursor is closed at once, because only the checkpoint's side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDataSource bookDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookmarkDataSource_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public HistoryDataSource historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDataSource_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
