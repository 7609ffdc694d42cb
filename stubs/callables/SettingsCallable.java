// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// task body of setConfigSettingsAsync under the name SettingsCallable that RemoteConfigZap calls.
package callables;

public class SettingsCallable extends ie.f1_2 {
    public SettingsCallable(com.google.firebase.remoteconfig.a_2 remoteConfig, af.d_2 settings) {
        super(remoteConfig, settings);
    }
}
