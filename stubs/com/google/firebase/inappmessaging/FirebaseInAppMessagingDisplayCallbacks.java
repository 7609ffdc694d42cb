// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served
// here). With no account or network no campaign is fetched or shown.
// The callbacks a message display reports to, with their dismiss and error kinds.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

    enum InAppMessagingErrorReason { UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT }
}
