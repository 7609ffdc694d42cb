// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// ConfigFetchHandler under the obfuscated name c_2. There is no network, so a fetch completes at
// once with a response that brings no new config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    /** Back-off durations in minutes after failed fetches. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** fetch(minimumFetchIntervalInSeconds). */
    public Task<a_2> a(long minimumFetchIntervalInSeconds) {
        // Ignores the interval; the library answers from cache within it.
        return Tasks.forResult(new a_2());
    }

    /** FetchResponse: the backend had no updated config. */
    public static class a_2 {
    }
}
