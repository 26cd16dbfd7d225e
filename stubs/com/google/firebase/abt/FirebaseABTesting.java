/*
 * Stands in for Firebase A/B Testing (com.google.firebase:firebase-abt), which no registry here serves.
 * Only the members the app calls, under the SDK's names: the running experiments, kept in memory.
 */
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    /** The experiments of the latest activated config replace those kept before. */
    public void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        synchronized (experiments) {
            // Maps are kept unchecked, while the SDK throws AbtException for an experiment map
            // that lacks required keys.
            experiments.clear();
            experiments.addAll(replacementExperiments);
        }
    }
}
