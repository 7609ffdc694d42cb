// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// FirebaseRemoteConfig under its public name; the state and the obfuscated members that the app
// calls live in a_2. No network: fetch completes at once and the values read are the defaults
// that the code set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class FirebaseRemoteConfig extends a_2 {
    private static FirebaseRemoteConfig instance;

    /**
     * Needs no FirebaseApp, whose absence makes the library's getInstance throw
     * IllegalStateException.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** getInstance() under its obfuscated name. */
    public static FirebaseRemoteConfig d() {
        return getInstance();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return b();
    }

    /** The value of a key as a long; 0 when it has none or it is not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(e(key).trim());
        } catch (NumberFormatException notANumber) {
            return 0L;
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return g.a(0L).onSuccessTask(c, response -> a());
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        // Stores at once on the calling thread, not on the library's executor.
        h(configSettings);
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return f(resourceId);
    }
}
