// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
