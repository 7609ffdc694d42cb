// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// The player state change listener as handed to the player service.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class l_2 {
    public final YouTubePlayer player;
    public final YouTubePlayer.c_2 listener;

    public l_2(YouTubePlayer player, YouTubePlayer.c_2 listener) {
        this.player = player;
        this.listener = listener;
    }
}
