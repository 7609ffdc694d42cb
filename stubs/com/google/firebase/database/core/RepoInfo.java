// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): the host and namespace of a database URL.
package com.google.firebase.database.core;

public class RepoInfo {
    public final String host;
    public final boolean secure;
    public final String namespace;

    public RepoInfo(String host, boolean secure, String namespace) {
        this.host = host;
        this.secure = secure;
        this.namespace = namespace;
    }

    @Override
    public String toString() {
        return "http" + (secure ? "s" : "") + "://" + host;
    }
}
