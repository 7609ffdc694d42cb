// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// The fullscreen listener as handed to the player service.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class k_2 {
    public final YouTubePlayer player;
    public final YouTubePlayer.a_2 listener;

    public k_2(YouTubePlayer player, YouTubePlayer.a_2 listener) {
        this.player = player;
        this.listener = listener;
    }
}
