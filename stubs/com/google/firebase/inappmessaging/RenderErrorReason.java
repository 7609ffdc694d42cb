// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served
// here). With no account or network no campaign is fetched or shown.
// Why a message could not be shown, as the analytics record numbers it.
package com.google.firebase.inappmessaging;

public enum RenderErrorReason {
    UNSPECIFIED_RENDER_ERROR(0), IMAGE_FETCH_ERROR(1), IMAGE_DISPLAY_ERROR(2), IMAGE_UNSUPPORTED_FORMAT(3);

    private final int number;

    RenderErrorReason(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
