// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): an internal type of the library under its obfuscated name. Nothing is sent anywhere.
// z_2 is a performance session as sent with a batch: how many sessions it stands for and its
// kind.
package com.google.android.gms.internal.firebase_perf;

public class z_2 {
    private final int count;
    private final zzdl verbosity;

    public z_2(int count, zzdl verbosity) {
        this.count = count;
        this.verbosity = verbosity;
    }

    /** Count. */
    public int p() {
        return count;
    }

    /** Kind. */
    public zzdl s() {
        return verbosity;
    }
}
