// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// ConfigCacheClient under the obfuscated name a_2. It holds the container last put, in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** Caches by file name. */
    public static final Map<String, a_2> d = new HashMap<>();

    /** The cached container, as a task. */
    public Task<b_2> c = Tasks.forResult(null);

    public a_2(String fileName) {
        synchronized (d) {
            d.put(fileName, this);
        }
    }

    /** put(container). */
    public synchronized Task<b_2> c(b_2 container) {
        c = Tasks.forResult(container);
        return c;
    }
}
