// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here). It
// answers as the service would with no account and no network: no user is signed in, and an
// anonymous sign-in fails with a network error.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user (getCurrentUser()); none here. */
    public FirebaseUser f_3;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseNetworkException("A network error has occurred."));
    }

    /** signInAnonymously() under its obfuscated name. */
    public Task<AuthResult> a() {
        return signInAnonymously();
    }
}
