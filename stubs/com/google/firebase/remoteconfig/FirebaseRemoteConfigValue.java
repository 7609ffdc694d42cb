// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// one value as the config answers it.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

public class FirebaseRemoteConfigValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    /** asString() under its obfuscated name. */
    public String c() {
        return asString();
    }

    /**
     * Unlike the library, text neither true nor false-like gives false, not
     * IllegalArgumentException.
     */
    boolean asBoolean() {
        return value != null && TRUE.matcher(value).matches();
    }
}
