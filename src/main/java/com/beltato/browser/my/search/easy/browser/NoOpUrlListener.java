package com.beltato.browser.my.search.easy.browser;

import mb.l_2;

import nb.j_2;

import app.ads2.cb_2;

/**
 * Shared listener that takes a URL and does nothing. It is the adapter's default callback.
 */
public final class NoOpUrlListener extends j_2 implements l_2 {
    public static final NoOpUrlListener INSTANCE = new NoOpUrlListener();

    public NoOpUrlListener() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        String it = (String) obj;
        cb_2.d(it, "it");
        return bb.l_2.a;
    }
}
