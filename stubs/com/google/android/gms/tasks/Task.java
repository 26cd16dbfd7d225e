/*
 * Stands in for the Tasks API of Google Play services (com.google.android.gms:play-services-tasks).
 * Only the members the app and the Firebase stand-ins call, under the SDK's names.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation, completed once (by Tasks) with a result or an exception.
 * Continuations run on the executor they are given; those given none, and listeners, on the main thread.
 */
public class Task<TResult> {
    static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A plain RuntimeException, where the SDK throws its RuntimeExecutionException
            // subclass.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(MAIN_THREAD, continuation);
    }

    /** A failure passes on to the returned task without calling the continuation. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                next.complete(null, getException());
                return;
            }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            notifyAll();
            waiting = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }

    /** Runs the command on the executor once this task is complete (at once if it is). */
    void whenComplete(Executor executor, Runnable command) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(() -> executor.execute(command));
                return;
            }
        }
        executor.execute(command);
    }

    // completes this task as the given one completes
    private void follow(Task<TResult> task) {
        if (task == null) {
            complete(null, new NullPointerException("Continuation returned null"));
            return;
        }
        task.whenComplete(Runnable::run, () -> complete(task.result, task.exception));
    }
}
