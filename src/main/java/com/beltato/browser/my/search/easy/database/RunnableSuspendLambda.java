package com.beltato.browser.my.search.easy.database;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs the wrapped task.
 */
@DebugMetadata(c = "com.beltato.browser.my.search.easy.database.RoomImpl$Companion$instance$2$1$1$1", f = "RoomImpl.kt", l = {}, m = "invokeSuspend")
public final class RunnableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable runnable;

    public RunnableSuspendLambda(Runnable runnable, Continuation<? super RunnableSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Returns a fresh instance bound to the new continuation, keeping the same runnable.
        return (Continuation<Unit>) (Continuation) new RunnableSuspendLambda(this.runnable, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation typedContinuation = (Continuation) continuation;
        Runnable task;
        new RunnableSuspendLambda(task = this.runnable, typedContinuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // Runs the task once per call. Any exception from it reaches the caller, and Unit is
        // returned otherwise.
        task.run();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The task runs again on every call to invokeSuspend, separately from invoke.
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
