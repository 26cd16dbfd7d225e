/*
 * Stands in for Firebase's base exception (com.google.android.gms:play-services-basement).
 * Only the members the app calls, under the SDK's names.
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
