// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): an
// internal type of the library under its obfuscated name.
// zzfy is a sign-in request with an identity provider's credential.
package com.google.android.gms.internal.firebase_auth;

public class zzfy {
}
