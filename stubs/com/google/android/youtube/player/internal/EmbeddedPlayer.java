// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// The player service a player talks to: it keeps the listeners and the cued video.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

public class EmbeddedPlayer {
    public k_2 fullscreenListener;
    public l_2 stateChangeListener;
    public String cuedVideoId;

    /** setOnFullscreenListener(listener). */
    public void e2(k_2 listener) throws RemoteException {
        this.fullscreenListener = listener;
    }

    /** setPlayerStateChangeListener(listener). */
    public void h1(l_2 listener) throws RemoteException {
        this.stateChangeListener = listener;
    }

    /** cueVideo(videoId, startTimeMillis): the video is cued and reported as loaded. */
    public void b(String videoId, int startTimeMillis) throws RemoteException {
        // Ignores startTimeMillis and reports loading and loaded at once, not later from the
        // player service as the library does.
        this.cuedVideoId = videoId;
        if (stateChangeListener != null) {
            stateChangeListener.listener.j();
            stateChangeListener.listener.k(videoId);
        }
    }
}
