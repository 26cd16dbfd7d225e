package com.beltato.browser.my.search.easy.database;

import bb.l_2;

import fb.d_2;

import hb.e_2;
import hb.h_2;

import mb.p_2;

import vb.g0_2;

/**
 * Coroutine body that runs the wrapped task.
 */
@e_2(c = "com.beltato.browser.my.search.easy.database.RoomImpl$Companion$instance$2$1$1$1", f = "RoomImpl.kt", l = {}, m = "invokeSuspend")
public final class RunnableSuspendLambda extends h_2 implements p_2 {

    public final Runnable runnable;

    public RunnableSuspendLambda(Runnable runnable, d_2<? super RunnableSuspendLambda> continuation) {
        super(2, (d_2) continuation);
        this.runnable = runnable;
    }

    @Override
    public final d_2<l_2> a(Object value, d_2<?> continuation) {
        // Returns a fresh instance bound to the new continuation, keeping the same runnable.
        return (d_2<l_2>) (d_2) new RunnableSuspendLambda(this.runnable, (d_2) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        g0_2 coroutineScope = (g0_2) scope;
        d_2 typedContinuation = (d_2) continuation;
        Runnable task;
        new RunnableSuspendLambda(task = this.runnable, typedContinuation);
        l_2 unit = l_2.a;
        f0.h_2.d(unit);
        // Runs the task once per call. Any exception from it reaches the caller, and l_2.a is
        // returned otherwise.
        task.run();
        return unit;
    }

    @Override
    public final Object h(Object result) {
        f0.h_2.d(result);
        // The task runs again on every call to h, separately from g.
        this.runnable.run();
        return l_2.a;
    }
}
