/*
 * Stands in for the Tasks API of Google Play services (com.google.android.gms:play-services-tasks).
 * Only the members the app and the Firebase stand-ins call, under the SDK's names.
 */
package com.google.android.gms.tasks;

/** Runs when a task completes, successful or not; see Task.continueWith / continueWithTask. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
