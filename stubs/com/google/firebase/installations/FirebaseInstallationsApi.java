/*
 * Stands in for Firebase Installations' interface (com.google.firebase:firebase-installations-interop).
 * The app only holds one (RemoteConfigCore.installations) and calls none of its members.
 */
package com.google.firebase.installations;

/**
 * This interface is empty, unlike the SDK's interface, which declares getId() and getToken().
 */
public interface FirebaseInstallationsApi {
}
