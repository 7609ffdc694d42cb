// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, not served here): keeps the
// experiments that Remote Config hands it.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    /** replaceAllExperiments(experiments). */
    public synchronized void d(List<Map<String, String>> replacement) throws AbtException {
        // Only stores the maps; the library validates each entry and throws AbtException when
        // Analytics is missing.
        experiments.clear();
        experiments.addAll(replacement);
    }
}
