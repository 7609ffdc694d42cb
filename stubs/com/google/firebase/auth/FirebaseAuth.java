// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here). It
// answers as the service would with no account: no user is signed in until the anonymous sign-in,
// which gives a local anonymous user at once.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user (getCurrentUser()); the anonymous one once signed in. */
    public FirebaseUser f_3;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (f_3 == null) {
            String uid = UUID.randomUUID().toString();
            f_3 = new FirebaseUser() {
                @Override
                public String getUid() {
                    return uid;
                }
            };
        }
        FirebaseUser user = f_3;
        // The task is already complete when returned, while the library's completes only once the
        // auth server answers.
        return Tasks.forResult(() -> user);
    }

    /** signInAnonymously() under its obfuscated name. */
    public Task<AuthResult> a() {
        return signInAnonymously();
    }
}
