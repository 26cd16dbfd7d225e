package com.beltato.browser.my.search.easy.database;

import androidx.activity.i_2;

import bb.h_2;

import com.beltato.browser.my.search.easy.core.AppSSB;

import datasource.BookmarkDataSource;
import datasource.HistoryDataSource;
import datasource.QueryExecutor;

import j1.r_2;
import j1.s_2;

import nb.j_2;

public abstract class RoomImpl extends s_2 {

    /**
     * Companion is always null; callers use the static members directly.
     */
    public static final RoomImpl Companion = null;

    public static final bb.d_2<RoomImpl> instance = i_2.l(InstanceInitializer.INSTANCE);

    /**
     * Goes through instance, so the database is built on first use if that has not happened yet.
     */
    public static final BookmarkDataSource instanceDao() {
        return ((RoomImpl) ((h_2) instance).getValue()).bookDao();
    }

    public abstract BookmarkDataSource bookDao();

    public abstract HistoryDataSource historyDao();

    /**
     * Builds the database the first time {@link #instance} is read.
     */
    public static final class InstanceInitializer extends j_2 implements mb.a_2 {

        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        public InstanceInitializer() {
            super(0);
        }

        @Override
        public Object b() {
            s_2.a_2 builder = r_2.a(AppSSB.getInstance(), RoomImpl.class, "smart_search_browser");
            builder.h = true;
            builder.c();
            builder.d();
            builder.e = QueryExecutor.INSTANCE;
            // The cast holds because the builder was given RoomImpl.class.
            return (RoomImpl) builder.b();
        }
    }
}
