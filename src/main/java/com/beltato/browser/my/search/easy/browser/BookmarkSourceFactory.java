/*
 * Passed where a Function0 is expected, so the bookmark DAO is looked up only when the caller runs
 * it, not when the factory is handed over.
 */
package com.beltato.browser.my.search.easy.browser;

import com.beltato.browser.my.search.easy.database.RoomImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared INSTANCE serves every activity. Each invoke returns
 * RoomImpl.bookmarkDao().
 */
public final class BookmarkSourceFactory extends Lambda implements Function0 {
    public static final BookmarkSourceFactory INSTANCE = new BookmarkSourceFactory();

    public BookmarkSourceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomImpl.bookmarkDao();
    }
}
