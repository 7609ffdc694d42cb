/*
 * Holds parsed Lottie composition data and offers small queries over it. c() returns the span l -
 * k, and b() turns that span into milliseconds. d() searches the marker list f by name, e() looks
 * up a layer in h by id, and a() logs a message and records it in the set b, which collapses
 * repeats.
 */
package s5;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Dados de uma composição Lottie. */
public class d_2 {
    public final n_2 a = new n_2();

    public final HashSet<String> b = new HashSet<>();

    public int o = 0;

    public Map<String, List<Layer>> c;

    public Map<String, f> d;

    public Map<String, x5.b_2> e;

    public List<x5.g_2> f;

    public SparseArrayCompat<x5.c_2> g;

    public LongSparseArray<Layer> h;

    public List<Layer> i;

    public Rect j;
    public float m;
    public float k;
    public float l;
    public boolean n;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void a(String message) {
        c6.c_2.a(message);
        b.add(message);
    }

    /** Duração em milissegundos. */
    public float b() {
        // The cast to long drops the fraction: a span of 45 with m 30 gives 1500.0, and a span of
        // 10 with m 3 gives 3333.0. An m of 0 yields Infinity, which the cast turns into
        // Long.MAX_VALUE.
        return (long) (c() / m * 1000.0F);
    }

    public float c() {
        return l - k;
    }

    @Nullable
    public x5.g_2 d(String markerName) {
        // f must be set before this call, because calling size on a null list throws.
        f.size();
        for (int i = 0; i < f.size(); i++) {
            x5.g_2 marker = f.get(i);

            boolean found = marker.a.equalsIgnoreCase(markerName);

            // Also match a name that ends with a trailing carriage return.
            if (!found && marker.a.endsWith("\r")) {
                // Only one trailing carriage return is removed, so the marker name "Intro\r"
                // matches "intro".
                String markerNameWithoutR = marker.a.substring(0, marker.a.length() - 1);
                found = markerNameWithoutR.equalsIgnoreCase(markerName);
            }

            if (found) {
                return marker;
            }
        }
        // The first match in list order wins; null means no marker matched.
        return null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Layer e(long id) {
        return h.get(id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : i) {
            // Each layer contributes its own a("\t") text, and i must be set before this runs.
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
