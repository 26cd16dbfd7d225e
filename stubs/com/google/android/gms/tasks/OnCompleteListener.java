/*
 * Stands in for the Tasks API of Google Play services (com.google.android.gms:play-services-tasks).
 * Only the members the app and the Firebase stand-ins call, under the SDK's names.
 */
package com.google.android.gms.tasks;

/** Called on the main thread when a task completes; see Task.addOnCompleteListener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
