// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// FirebaseRemoteConfig under the obfuscated name a_2 that the app's files call. It keeps the
// defaults and values that the code sets and answers reads from them; with no network a fetch
// completes at once and brings nothing new, so activate() has nothing to activate.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class a_2 {
    /** ABT experiments of the activated config. */
    public final FirebaseABTesting b = new FirebaseABTesting();
    /** Executor of the config tasks; runs each task at once. */
    public final Executor c = Runnable::run;
    /** Fetched configs, cleared once activated; a fetch without network leaves it empty. */
    public final com.google.firebase.remoteconfig.internal.a_2 d = new com.google.firebase.remoteconfig.internal.a_2("fetch");
    /** Activated configs: activation writes the fetched container here, and reads come from it. */
    public final com.google.firebase.remoteconfig.internal.a_2 e = new com.google.firebase.remoteconfig.internal.a_2("activate");
    /** Fetch handler. */
    public final com.google.firebase.remoteconfig.internal.c_2 g = new com.google.firebase.remoteconfig.internal.c_2();

    final Map<String, String> defaults = new LinkedHashMap<>();
    Object settings;

    /**
     * activate(): a fetched container that differs from the activated one replaces it and the
     * fetched cache is cleared. Without a network nothing is ever fetched, so this answers false.
     */
    public synchronized Task<Boolean> a() {
        com.google.firebase.remoteconfig.internal.b_2 fetched = d.c.getResult();
        com.google.firebase.remoteconfig.internal.b_2 activated = e.c.getResult();
        if (fetched == null || (activated != null && fetched.c.equals(activated.c))) {
            return Tasks.forResult(false);
        }
        // Activation here leaves the ABT experiments in b as they were, whereas the library
        // replaces them with those of the activated container.
        e.c(fetched);
        synchronized (d) {
            d.c = Tasks.forResult(null);
        }
        return Tasks.forResult(true);
    }

    /** getAll(): every key that has a default or an activated value. */
    public Map<String, FirebaseRemoteConfigValue> b() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        for (Map.Entry<String, String> entry : activated().entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }

    /** getBoolean(key). */
    public boolean c(String key) {
        return new FirebaseRemoteConfigValue(read(key)).asBoolean();
    }

    /** getString(key); "" when the key has no value. */
    public String e(String key) {
        return new FirebaseRemoteConfigValue(read(key)).asString();
    }

    /** setDefaultsAsync(xml resource of a defaultsMap). */
    public Task<Void> f(int resourceId) {
        Context context = context();
        if (context != null) {
            // Adds to the defaults already set, keeping keys this resource lacks, whereas the
            // library replaces every default with the new set.
            defaults.putAll(readDefaults(context, resourceId));
        }
        return Tasks.forResult(null);
    }

    /** setDefaultsAsync(map). */
    public Task<Void> g(Map<String, Object> values) {
        // As with the resource, these merge into the existing defaults instead of replacing them
        // as the library does.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** setConfigSettings(settings), the body of setConfigSettingsAsync. */
    public void h(Object configSettings) {
        settings = configSettings;
    }

    /** Reads the ABT experiments of a config's experiment descriptions. */
    public static List<Map<String, String>> i(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int index = 0; index < experiments.length(); index++) {
            Map<String, String> map = new HashMap<>();
            JSONObject experiment = experiments.getJSONObject(index);
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    private Map<String, String> activated() {
        Task<com.google.firebase.remoteconfig.internal.b_2> task = e.c;
        if (task != null && task.isComplete() && task.isSuccessful() && task.getResult() != null) {
            return task.getResult().a;
        }
        return new HashMap<>();
    }

    String read(String key) {
        String value = activated().get(key);
        return value != null ? value : defaults.get(key);
    }

    static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static Map<String, String> readDefaults(Context context, int resourceId) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        values.put(key, value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            android.util.Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return values;
    }
}
