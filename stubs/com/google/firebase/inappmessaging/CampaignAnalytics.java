// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served
// here). With no account or network no campaign is fetched or shown.
// The analytics record of a campaign event: its kind (h) and the number of its detail (i). It is
// written as two big-endian ints, not as the library's protobuf (protobuf-javalite is not on the
// build's class path).
package com.google.firebase.inappmessaging;

import java.nio.ByteBuffer;

public class CampaignAnalytics {
    /** The default instance. */
    public static final CampaignAnalytics p = new CampaignAnalytics();

    /** Kind of event. */
    public int h;
    /** Number of the event's detail (dismiss type, render error). */
    public int i;

    public byte[] toByteArray() {
        return ByteBuffer.allocate(8).putInt(h).putInt(i).array();
    }
}
