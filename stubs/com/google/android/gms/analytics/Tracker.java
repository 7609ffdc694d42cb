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

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** send(hit): recorded, not sent. */
    public synchronized void D0(Map<String, String> hit) {
        hits.add(new HashMap<>(hit));
    }
}
