// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here). With no
// account or network it shows no survey: it records the properties it is given, and projects
// come back as not initialised and with no intercept to show.
package com.qualtrics.digital;

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
