// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// FirebaseRemoteConfigSettings under the name ConfigSettings that RemoteConfigZap calls.
package configsettings;

public class ConfigSettings extends af.d_2 {

    ConfigSettings(long minimumFetchIntervalInSeconds) {
        super(minimumFetchIntervalInSeconds);
    }

    public static class Builder {
        /** build() with the default interval of 12 hours. */
        public ConfigSettings build() {
            return new ConfigSettings(43200L);
        }
    }
}
