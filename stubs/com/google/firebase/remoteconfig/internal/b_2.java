// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// ConfigContainer under the obfuscated name b_2.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

import java.util.Date;
import java.util.Map;

public class b_2 {
    /** Config values by key. */
    public final Map<String, String> a;
    /** Fetch time. */
    public final Date c;
    /** ABT experiment descriptions. */
    public final JSONArray d;

    public b_2(Map<String, String> configs, Date fetchTime, JSONArray experiments) {
        this.a = configs;
        this.c = fetchTime;
        this.d = experiments;
    }
}
