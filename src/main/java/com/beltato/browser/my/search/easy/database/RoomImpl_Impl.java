package com.beltato.browser.my.search.easy.database;

import android.content.Context;

import androidx.room.InvalidationTracker;

import datasource.BookmarkDataSource;
import datasource.BookmarkDataSource_Impl;
import datasource.HistoryDataSource;
import datasource.HistoryDataSource_Impl;

import j1.h_2;
import j1.t_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import l1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomImpl_Impl extends RoomImpl {
  public volatile HistoryDataSource _historyDao;

  public volatile BookmarkDataSource _bookDao;

  @Override
  public n1.b_2 d(h_2 configuration) {
    // The first hash string passed below is also written into room_master_table in a, and the two
    // must stay identical.
    final t_2 _openCallback = new t_2(configuration, new t_2.a_2(1) {
      // Creates all tables.
      @Override
      public void a(n1.a_2 _db) {
        // The table names contain a dot, so the backquotes are required for SQLite to read each
        // one as a single identifier.
        _db.X0("CREATE TABLE IF NOT EXISTS `Book.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT, `iconUrl` TEXT, `webUrl` TEXT, `title` TEXT)");
        _db.X0("CREATE TABLE IF NOT EXISTS `history.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT, `iconUrl` TEXT, `webUrl` TEXT, `title` TEXT, `systemTime` INTEGER NOT NULL)");
        _db.X0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash, which must equal the first hash string passed to t_2
        // below.
        _db.X0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '525c2fcba1cb065845629f97364d0c35')");
      }

      // Drops all tables.
      @Override
      public void b(n1.a_2 _db) {
        _db.X0("DROP TABLE IF EXISTS `Book.db`");
        _db.X0("DROP TABLE IF EXISTS `history.db`");
        // f may be null. The loop only rejects null entries and calls nothing on them.
        if (RoomImpl_Impl.this.f != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomImpl_Impl.this.f.get(_i));
          }
        }
      }

      // Called after the database was created.
      @Override
      public void c(n1.a_2 _db) {
        if (RoomImpl_Impl.this.f != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomImpl_Impl.this.f.get(_i));
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void d(n1.a_2 _db) {
        // The handle is stored before k and the entries of f run, so it is already set when they
        // see it.
        RoomImpl_Impl.this.a_5 = _db;
        RoomImpl_Impl.this.k(_db);
        if (RoomImpl_Impl.this.f != null) {
          for (int _i = 0, _size = RoomImpl_Impl.this.f.size(); _i < _size; _i++) {
            RoomImpl_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      // Called before a migration.
      @Override
      public void f(n1.a_2 _db) {
        l1.c_2.a(_db);
      }

      // Called after a migration.
      @Override
      public void e(n1.a_2 _db) {
      }

      // Checks that the stored schema matches the entities.
      @Override
      public t_2.b_2 g(n1.a_2 _db) {
        // Each entry must mirror the CREATE TABLE in a. The true flags line up with the NOT NULL
        // columns, and position 1 with the primary key. Any difference makes g report a mismatch.
        final HashMap<String, e_2.a_2> _columnsBook = new HashMap<String, e_2.a_2>(5);
        _columnsBook.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBook.put("host", new e_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsBook.put("iconUrl", new e_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsBook.put("webUrl", new e_2.a_2("webUrl", "TEXT", false, 0, null, 1));
        _columnsBook.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysBook = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesBook = new HashSet<e_2.d_2>(0);
        final e_2 _infoBook = new e_2("Book.db", _columnsBook, _foreignKeysBook, _indicesBook);
        final e_2 _existingBook = e_2.a(_db, "Book.db");
        // Checking stops at the first mismatch, so history.db is not compared when Book.db
        // differs.
        if (! _infoBook.equals(_existingBook)) {
          return new t_2.b_2(false, "Book.db(com.beltato.browser.my.search.easy.database.BMEntity).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        final HashMap<String, e_2.a_2> _columnsHistory = new HashMap<String, e_2.a_2>(6);
        _columnsHistory.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("host", new e_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsHistory.put("iconUrl", new e_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsHistory.put("webUrl", new e_2.a_2("webUrl", "TEXT", false, 0, null, 1));
        _columnsHistory.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        // systemTime is the only NOT NULL column besides id, hence true.
        _columnsHistory.put("systemTime", new e_2.a_2("systemTime", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysHistory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesHistory = new HashSet<e_2.d_2>(0);
        final e_2 _infoHistory = new e_2("history.db", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final e_2 _existingHistory = e_2.a(_db, "history.db");
        if (! _infoHistory.equals(_existingHistory)) {
          return new t_2.b_2(false, "history.db(com.beltato.browser.my.search.easy.database.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Reached only when both tables match.
        return new t_2.b_2(true, null);
      }
    }, "525c2fcba1cb065845629f97364d0c35", "0b57702150b3c6592cefdfac0df51b1c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked. _name is passed on as is, even when null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.b_2.b_3 _sqliteConfig = new n1.b_2.b_3(_context, _name, _openCallback, false);
    final n1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed so changes to either are tracked. A new table must be added here as
    // well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Book.db","history.db");
  }

  @Override
  public BookmarkDataSource bookDao() {
    // Double-checked creation. The volatile field lets the fast path skip the lock. The second
    // null check under the lock stops two threads from each creating a data source.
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
    // Same double-checked creation as bookDao.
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
