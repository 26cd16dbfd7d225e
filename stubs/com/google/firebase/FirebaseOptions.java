/*
 * Stands in for Firebase's app options (com.google.firebase:firebase-common).
 * Only the members the app calls, under the SDK's names.
 */
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
    private final String applicationId;

    private FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    /** From the string resource google_app_id (as the google-services plugin writes it); null without it. */
    public static FirebaseOptions fromResource(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("google_app_id", "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        // Only the app ID is kept, while the SDK's fromResource also reads the API key, project ID
        // and other resources.
        return new FirebaseOptions(resources.getString(id));
    }
}
