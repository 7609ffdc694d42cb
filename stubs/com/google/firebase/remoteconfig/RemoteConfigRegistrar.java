// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// registrar that gives FirebaseApp its Remote Config component (af.e_2). FirebaseApp finds it as
// meta-data "com.google.firebase.components:com.google.firebase.remoteconfig.RemoteConfigRegistrar"
// of com.google.firebase.components.ComponentDiscoveryService in the manifest.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(af.e_2.class).factory(container -> new af.e_2()).build());
    }
}
