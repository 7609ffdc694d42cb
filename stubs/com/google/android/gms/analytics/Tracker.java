// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not served
// here): with no account or network nothing is sent; the tracker records the hits it is given.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();

    /** Whether hits are taken. */
    public boolean enabled;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** send(hit): recorded, not sent. */
    public synchronized void D0(Map<String, String> hit) {
        // Hits only pile up in memory and are never dispatched as the library's tracker does; a
        // hit's own keys win over fields from set.
        Map<String, String> recorded = new HashMap<>(fields);
        recorded.putAll(hit);
        hits.add(recorded);
    }

    /** set(key, value): a field sent with every later hit. */
    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }
}
