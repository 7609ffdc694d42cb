/*
 * Builds a mutable two-entry HashMap; if both keys are equal, only the second value remains.
 */
package app.util;

import java.util.HashMap;

public final class MapBuilder2 {
    public static HashMap<String, String> of(String k1, String v1, String k2, String v2) {
        HashMap hashMap = new HashMap();
        hashMap.put(k1, v1);
        hashMap.put(k2, v2);
        return hashMap;
    }
}
