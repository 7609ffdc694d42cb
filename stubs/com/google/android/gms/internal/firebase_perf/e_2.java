// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here): an internal type of the library under its obfuscated name. Nothing is sent anywhere.
// e_2 is the Android app info message: package name, SDK version and version name.
package com.google.android.gms.internal.firebase_perf;

public class e_2 extends zzfi {
    public String packageName;
    public String sdkVersion;
    public String versionName;

    /** newBuilder(). */
    public static zzfi.a_2 s() {
        return new zzfi.a_2(new e_2());
    }

    public static void p(e_2 info, String packageName) {
        info.packageName = packageName;
    }

    public static void q(e_2 info, String sdkVersion) {
        info.sdkVersion = sdkVersion;
    }

    public static void r(e_2 info, String versionName) {
        info.versionName = versionName;
    }
}
