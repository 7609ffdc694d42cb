// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): the registrar that gives FirebaseApp its database component (od.c_2). FirebaseApp finds
// it as meta-data "com.google.firebase.components:com.google.firebase.database.DatabaseRegistrar"
// of com.google.firebase.components.ComponentDiscoveryService in the manifest.
package com.google.firebase.database;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class DatabaseRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(od.c_2.class).factory(container -> new od.c_2()).build());
    }
}
