/*
 * Provides a Room database with a bookmark data source and a history data source, built once and
 * shared. Reading instance for the first time runs InstanceInitializer, which opens the
 * "smart_search_browser" database against the application context. bookmarkDao() is a static
 * shortcut that goes through that shared instance, so callers never build the database themselves.
 */
package com.beltato.browser.my.search.easy.database;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import com.beltato.browser.my.search.easy.core.AppSSB;

import datasource.BookmarkDataSource;
import datasource.HistoryDataSource;
import datasource.QueryExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public abstract class RoomImpl extends RoomDatabase {

    /**
     * kotlin's lazy with only an initializer is synchronized, so concurrent first reads still
     * build the database only once.
     */
    public static final Lazy<RoomImpl> instance = LazyKt.lazy(InstanceInitializer.INSTANCE);

    public static final BookmarkDataSource bookmarkDao() {
        return instance.getValue().bookDao();
    }

    public abstract BookmarkDataSource bookDao();

    public abstract HistoryDataSource historyDao();

    /**
     * Builds the database the first time {@link #instance} is read.
     */
    public static final class InstanceInitializer extends Lambda implements Function0 {

        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        public InstanceInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            RoomDatabase.Builder<RoomImpl> builder = Room.databaseBuilder(AppSSB.getInstance(), RoomImpl.class, "smart_search_browser");
            // Without this, Room would reject queries that run on the main thread.
            builder.allowMainThreadQueries();
            // A version change with no matching migration drops and recreates both tables, so all
            // stored bookmarks and history are lost instead of the open failing.
            builder.fallbackToDestructiveMigration();
            builder.fallbackToDestructiveMigrationOnDowngrade();
            // Queries use this executor instead of Room's default one.
            builder.setQueryExecutor(QueryExecutor.INSTANCE);
            return builder.build();
        }
    }
}
