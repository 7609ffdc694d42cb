// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): an internal type of the library under its obfuscated name. Nothing is sent anywhere.
// zzfi is the base of the library's messages, with their builder a_2.
package com.google.android.gms.internal.firebase_perf;

public class zzfi {
    public static class a_2 {
        /** The message being built. */
        public final zzfi e;

        public a_2(zzfi message) {
            this.e = message;
        }

        /** build(). */
        public zzfi i() {
            return e;
        }
    }
}
