// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): an
// internal type of the library under its obfuscated name.
// zzdp is a request to sign in with an email link.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.EmailAuthCredential;

public class zzdp {
    public final EmailAuthCredential a;

    public zzdp(EmailAuthCredential credential) {
        this.a = credential;
    }
}
