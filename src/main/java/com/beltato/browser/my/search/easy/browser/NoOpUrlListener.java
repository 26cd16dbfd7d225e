/*
 * Default one-argument callback: it casts its argument to a String, rejects null through Kotlin's
 * parameter check, and does nothing else, returning Unit.
 */
package com.beltato.browser.my.search.easy.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpUrlListener extends Lambda implements Function1 {
    public static final NoOpUrlListener INSTANCE = new NoOpUrlListener();

    public NoOpUrlListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
