// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not served
// here): with no account or network nothing is sent; the tracker records the hits it is given.
package com.google.android.gms.analytics;

public class GoogleAnalytics {
    /** newTracker(trackingId). */
    public Tracker b(String trackingId) {
        return new Tracker(trackingId);
    }
}
