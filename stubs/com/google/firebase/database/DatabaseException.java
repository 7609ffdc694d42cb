// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
