// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// FirebaseRemoteConfigSettings under the obfuscated name d_2, with its Builder b_2.
package af;

public class d_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    protected d_2(long minimumFetchIntervalInSeconds) {
        this.a = minimumFetchIntervalInSeconds;
    }

    public static class b_2 {
        /** build() with the default interval of 12 hours. */
        public d_2 a() {
            // This builder has no setters, so the interval is always 43200 seconds; the real
            // builder starts at that default but lets callers change it.
            return new d_2(43200L);
        }
    }
}
