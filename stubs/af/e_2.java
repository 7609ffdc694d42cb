// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// RemoteConfigComponent under the obfuscated name e_2, the Firebase component that hands out the
// config of a namespace. Only the default namespace "firebase" is kept.
package af;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class e_2 {
    /** get(namespace). */
    public synchronized FirebaseRemoteConfig a(String namespace) {
        // The namespace is ignored and the default instance is always returned, while the real
        // component keeps one config per namespace.
        return FirebaseRemoteConfig.getInstance();
    }
}
