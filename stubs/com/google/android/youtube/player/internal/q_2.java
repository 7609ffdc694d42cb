// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// A failed call to the player service.
package com.google.android.youtube.player.internal;

public class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
