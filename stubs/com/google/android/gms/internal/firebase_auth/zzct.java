// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): an
// internal type of the library under its obfuscated name.
// zzct is a request to link the credential of zzfy to a user.
package com.google.android.gms.internal.firebase_auth;

public class zzct {
    public final String a;
    public final zzfy b;

    public zzct(String userId, zzfy request) {
        this.a = userId;
        this.b = request;
    }
}
