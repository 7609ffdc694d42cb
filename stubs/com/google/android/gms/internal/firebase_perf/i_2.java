// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): an internal type of the library under its obfuscated name. Nothing is sent anywhere.
// i_2 is the application info message: the Firebase app id and the Android app info.
package com.google.android.gms.internal.firebase_perf;

public class i_2 extends zzfi {
    public String googleAppId;
    public e_2 androidAppInfo;

    /** newBuilder(). */
    public static zzfi.a_2 s() {
        return new zzfi.a_2(new i_2());
    }

    public static void r(i_2 info, String googleAppId) {
        info.googleAppId = googleAppId;
    }

    public static void p(i_2 info, e_2 androidAppInfo) {
        info.androidAppInfo = androidAppInfo;
    }
}
