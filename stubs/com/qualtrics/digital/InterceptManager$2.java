// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here). With no
// account or network it shows no survey: it records the properties it is given, and projects
// come back as not initialised and with no intercept to show.
// InterceptManager$2 is the SDK's retry of an intercept download; a(retry) is its body, which
// has nothing to download here.
package com.qualtrics.digital;

public class InterceptManager$2 {
    public static void a(InterceptManager$2 retry) {
    }
}
