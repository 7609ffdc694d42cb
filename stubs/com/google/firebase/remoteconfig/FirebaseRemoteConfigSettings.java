// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// the settings the code hands to the config; kept, not used, since nothing is fetched.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings extends af.d_2 {

    FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        super(minimumFetchIntervalInSeconds);
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        /**
         * Unlike the library, takes a negative duration without IllegalArgumentException and
         * returns no builder.
         */
        public void setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchIntervalInSeconds = duration;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}
