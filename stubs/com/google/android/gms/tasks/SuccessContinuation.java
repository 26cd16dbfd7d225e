/*
 * Stands in for the Tasks API of Google Play services (com.google.android.gms:play-services-tasks).
 * Only the members the app and the Firebase stand-ins call, under the SDK's names.
 */
package com.google.android.gms.tasks;

/** Runs only when a task succeeded, with its result; see Task.onSuccessTask. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
