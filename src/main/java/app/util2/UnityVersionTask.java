/*
 * Keeps three general slots, target, flag and value, whose meaning depends on which constructor
 * ran. They can hold a context for a one-time version lookup, a cache and container for then,
 * split settings, or a lock object guarding a queue of deferred registrations. Each method casts
 * the slots to the types its own constructor stored, so it can fail after a different setup.
 */
package app.util2;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import kc.j_2;

public class UnityVersionTask implements com.google.android.gms.tasks.b_2 {
    public final Object target;
    public boolean flag;
    public Object value;

    public UnityVersionTask() {
        this.target = new Object();
    }

    /**
     * If the {com.google.firebase.crashlytics.unity_version} is set, read the Unity Editor version from that, otherwise return null;
     */
    public String getUnityVersion() {
        // flag records that the lookup has already run, so the resource is read at most once, and
        // value keeps the result even when it is null.
        if (!flag) {
            Context context = (Context) this.target;
            int resId = CommonUtils.g(context, "com.google.firebase.crashlytics.unity_version", "string");
            String unityEditorVersion = null;
            // A resource id of zero means the string is not defined, so the version stays null.
            if (resId != 0) {
                unityEditorVersion = context.getResources().getString(resId);
                String message = "Unity Editor version is: " + unityEditorVersion;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
            }
            value = unityEditorVersion;
            flag = true;
        }
        return value != null ? ((String) value) : null;
    }

    @Override
    public com.google.android.gms.tasks.c_2 then(Object t) {
        com.google.firebase.remoteconfig.internal.a_2 cache = (com.google.firebase.remoteconfig.internal.a_2) this.target;
        boolean updateCache = flag;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.value;
        Map<String, com.google.firebase.remoteconfig.internal.a_2> instances = com.google.firebase.remoteconfig.internal.a_2.d;
        // The cache field is replaced under the cache's own lock only when updateCache was true at
        // construction; the return value is built from the container either way.
        if (updateCache) {
            synchronized (cache) {
                cache.c = com.google.android.gms.tasks.d_2.e(container);
            }
        }
        return com.google.android.gms.tasks.d_2.e(container);
    }

    public UnityVersionTask(com.google.firebase.remoteconfig.internal.a_2 cache, boolean updateCache,
            com.google.firebase.remoteconfig.internal.b_2 container) {
        this.target = cache;
        this.flag = updateCache;
        this.value = container;
    }

    public UnityVersionTask(j2.a_2 separatorStrategy, boolean omitEmptyStrings, CharMatcher trimmer) {
        this.value = separatorStrategy;
        this.flag = omitEmptyStrings;
        this.target = trimmer;
    }

    public UnityVersionTask(Context applicationContext) {
        this.flag = false;
        this.target = applicationContext;
    }

    public void enqueue(j_2 deferredHandlerRegistration) {
        // The queue is created on the first enqueue, under the lock on target, which the
        // no-argument constructor sets to a fresh Object.
        synchronized (target) {
            if ((Queue) value == null) {
                value = new ArrayDeque<>();
            }
            ((Queue) value).add(deferredHandlerRegistration);
        }
    }

    public void drain(kc.d_2 handlerRegistry) {
        synchronized (target) {
            // flag marks a drain in progress, so a second or nested call returns at once and the
            // running loop picks up whatever was enqueued in the meantime.
            if ((Queue) value == null || flag) {
                return;
            }
            flag = true;
        }
        while (true) {
            j_2 registration;
            // Each item is polled under the lock but run outside it, so a handler can enqueue more
            // items; flag is cleared in the same locked step that finds the queue empty.
            synchronized (target) {
                registration = (j_2) ((Queue) value).poll();
                if (registration == null) {
                    flag = false;
                    return;
                }
            }
            registration.a(handlerRegistry);
        }
    }
}
