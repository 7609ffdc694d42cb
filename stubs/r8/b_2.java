// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not served
// here): with no account or network nothing is sent; the tracker records the hits it is given.
// b_2 is HitBuilders.EventBuilder under its obfuscated name.
package r8;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** The hit's parameters. */
    public final Map<String, String> a = new HashMap<>();

    /** set(name, value). */
    public b_2 b(String name, String value) {
        if (name != null) {
            a.put(name, value);
        }
        return this;
    }

    /** setCustomDimension(index, dimension). */
    public b_2 setCustomDimension(int index, String dimension) {
        return b("&cd" + index, dimension);
    }

    /** setCustomMetric(index, metric). */
    public b_2 setCustomMetric(int index, float metric) {
        return b("&cm" + index, Float.toString(metric));
    }

    /** build(). */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>(a);
        // Unlike the library, which sets "&t" when the builder is made, this overrides any "&t"
        // the caller set.
        hit.put("&t", "event");
        return hit;
    }
}
