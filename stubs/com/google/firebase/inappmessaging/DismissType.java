// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served
// here). With no account or network no campaign is fetched or shown.
// How a message was dismissed, as the analytics record numbers it.
package com.google.firebase.inappmessaging;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE(0), AUTO(1), CLICK(2), SWIPE(3);

    private final int number;

    DismissType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
