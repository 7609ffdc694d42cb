// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): an
// internal type of the library under its obfuscated name.
// zzfh is a second factor as the auth backend describes it.
package com.google.android.gms.internal.firebase_auth;

public class zzfh {
    /** Phone number. */
    public String d;
    /** Enrollment id. */
    public String e;
    /** Display name. */
    public String f_3;
    /** Enrollment time in milliseconds. */
    public long g;
}
