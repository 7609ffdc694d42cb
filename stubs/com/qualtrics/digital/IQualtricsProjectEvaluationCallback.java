// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here). With no
// account or network it shows no survey: it records the properties it is given, and projects
// come back as not initialised and with no intercept to show.
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
