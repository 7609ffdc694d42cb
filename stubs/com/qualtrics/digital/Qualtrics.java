// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here). With no
// account or network it shows no survey: it records the properties it is given, and projects
// come back as not initialised and with no intercept to show.
package com.qualtrics.digital;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Qualtrics {
    private static final Qualtrics instance = new Qualtrics();

    public final Properties properties = new Properties();

    public static Qualtrics instance() {
        return instance;
    }

    public void initializeProject(String brandId, String projectId, Context context, IQualtricsProjectInitializationCallback callback) {
        Map<String, InitializationResult> results = new HashMap<>();
        results.put(projectId, new InitializationResult(false, "Unable to reach the Qualtrics service."));
        callback.run(results);
    }

    /** Shows the survey of an intercept; with no service there is none to show. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        callback.run(new HashMap<>());
    }
}
