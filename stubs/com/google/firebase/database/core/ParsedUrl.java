// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): a database URL split into its repository (a) and path (b).
package com.google.firebase.database.core;

public class ParsedUrl {
    public final RepoInfo a;
    public final Path b;

    public ParsedUrl(RepoInfo repoInfo, Path path) {
        this.a = repoInfo;
        this.b = path;
    }
}
