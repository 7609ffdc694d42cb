// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): the
// activity of a sign-in with an identity provider. No provider is reached here, so it never
// completes a sign-in.
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class FederatedSignInActivity extends FragmentActivity {
    /** Logger of the sign-in flow. */
    public static Object f_3;
    /** The sign-in in progress, if any. */
    public static Object h;

    /** Ends the flow without a result. */
    public void z() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
