/*
 * Stands in for the Tasks API of Google Play services (com.google.android.gms:play-services-tasks).
 * Only the members the app and the Firebase stand-ins call, under the SDK's names.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    /** Runs the callable on the executor; its result or exception completes the task. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            TResult result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.complete(null, e);
                return;
            }
            task.complete(result, null);
        });
        return task;
    }

    /** Completes when all the tasks have; it fails when any of them failed. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        Task<Void> all = new Task<>();
        if (tasks.length == 0) {
            all.complete(null, null);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> task : tasks) {
            task.whenComplete(Runnable::run, () -> {
                if (left.decrementAndGet() > 0) {
                    return;
                }
                for (Task<?> each : tasks) {
                    if (!each.isSuccessful()) {
                        all.complete(null, new ExecutionException("A task failed", each.getException()));
                        return;
                    }
                }
                all.complete(null, null);
            });
        }
        return all;
    }

    /** Blocks until the task completes; not on the thread that would complete it. */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // No main-thread check, unlike the SDK, which throws IllegalStateException when await is
        // called on the main thread.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (task) {
            while (!task.isComplete()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                TimeUnit.NANOSECONDS.timedWait(task, left);
            }
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
