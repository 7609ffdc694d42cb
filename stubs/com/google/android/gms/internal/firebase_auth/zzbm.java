// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): an
// internal type of the library under its obfuscated name.
// zzbm is the library's immutable list; h is its empty list.
package com.google.android.gms.internal.firebase_auth;

import java.util.Collections;
import java.util.List;

public class zzbm {
    public static final List<Object> h = Collections.emptyList();
}
