// Stand-in for the Qualtrics Digital SDK (com.qualtrics.digital, not served here). With no
// account or network it shows no survey: it records the properties it is given, and projects
// come back as not initialised and with no intercept to show.
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void setString(String key, String value) {
        values.put(key, value);
    }

    public synchronized void setNumber(String key, double value) {
        values.put(key, value);
    }
}
