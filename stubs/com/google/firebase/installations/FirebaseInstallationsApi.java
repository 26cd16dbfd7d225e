/*
 * Stands in for Firebase Installations (com.google.firebase:firebase-installations), which no registry
 * here serves. The app only holds one (RemoteConfigCore.installations) and calls none of its members.
 */
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
