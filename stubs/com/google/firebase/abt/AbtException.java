// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt, not served here).
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
