// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): an internal type of the library under its obfuscated name. Nothing is sent anywhere.
// zzdl is the kind of a batch of metrics.
package com.google.android.gms.internal.firebase_perf;

public enum zzdl {
    SESSION_VERBOSITY_NONE, GAUGES_AND_SYSTEM_EVENTS
}
