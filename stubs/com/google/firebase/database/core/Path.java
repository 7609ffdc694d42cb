// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): a path below the database root.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private final List<String> segments = new ArrayList<>();
    /** Number of segments; 0 at the root. */
    public final int e;

    public Path(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        this.e = segments.size();
    }

    @Override
    public String toString() {
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            builder.append('/').append(segment);
        }
        return builder.toString();
    }
}
