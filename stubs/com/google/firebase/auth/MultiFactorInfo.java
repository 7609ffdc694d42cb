// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// second factor enrolled by a user.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    public abstract String getUid();
}
