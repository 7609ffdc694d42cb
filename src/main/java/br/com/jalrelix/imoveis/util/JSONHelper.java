/*
 * Copies the top-level entries of a JSONObject into a Bundle, choosing the typed put that matches
 * each value's Java class.
 */
package br.com.jalrelix.imoveis.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns an analytics payload into the Bundle that Firebase Analytics takes.
 */
public final class JSONHelper {

    private JSONHelper() {
    }

    /**
     * Each top-level key keeps its number, boolean or text value; any other value (a nested
     * object or array) is put as its JSON text.
     */
    public static Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A JSON null comes back as JSONObject.NULL rather than Java null, so it lands in the
            // last branch as whatever text String.valueOf gives it.
            Object value = json.get(key);
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                // Fractions arrive as Double. A Float or any other Number type not listed here
                // ends up as text.
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
