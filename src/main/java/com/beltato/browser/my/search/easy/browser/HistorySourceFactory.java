/*
 * A no-argument DAO supplier: each invoke goes through RoomImpl.instance.getValue(), so the
 * database is reached only when a caller runs it.
 */
package com.beltato.browser.my.search.easy.browser;

import com.beltato.browser.my.search.easy.database.RoomImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the history DAO from RoomImpl.instance.
 */
public final class HistorySourceFactory extends Lambda implements Function0 {
    public static final HistorySourceFactory INSTANCE = new HistorySourceFactory();

    public HistorySourceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomImpl.instance.getValue().historyDao();
    }
}
