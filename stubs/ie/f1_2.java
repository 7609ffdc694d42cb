// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// task body of setConfigSettingsAsync under the obfuscated name f1_2.
package ie;

import java.util.concurrent.Callable;

public class f1_2 implements Callable<Void> {
    private final com.google.firebase.remoteconfig.a_2 remoteConfig;
    private final af.d_2 settings;

    public f1_2(com.google.firebase.remoteconfig.a_2 remoteConfig, af.d_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.h(settings);
        return null;
    }
}
