// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
package com.google.android.youtube.player;

/**
 * Declares no player methods, unlike the library's YouTubePlayer with cueVideo, play, pause and
 * the rest.
 */
public interface YouTubePlayer {
    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    enum ErrorReason {
        EMPTY_PLAYLIST, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL,
        PLAYER_VIEW_NOT_VISIBLE, USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH,
        UNEXPECTED_SERVICE_DISCONNECTION, INTERNAL_ERROR, UNKNOWN, AUTOPLAY_DISABLED
    }

    /** OnFullscreenListener. */
    interface a_2 {
        /** onFullscreen(isFullscreen). */
        void d(boolean isFullscreen);
    }

    /** OnInitializedListener. */
    interface b_2 {
        /** onInitializationSuccess(provider, player, wasRestored). */
        void c(d_2 provider, YouTubePlayer player, boolean wasRestored);

        /** onInitializationFailure(provider, result). */
        void f(d_2 provider, YouTubeInitializationResult result);
    }

    /** PlayerStateChangeListener. */
    interface c_2 {
        /** onLoading(). */
        void j();

        /** onLoaded(videoId). */
        void k(String videoId);

        /** onAdStarted(). */
        void l();

        /** onVideoStarted(). */
        void n();

        /** onVideoEnded(). */
        void p();

        /** onError(reason). */
        void s(ErrorReason reason);
    }

    /** Provider: what initialises a player. */
    interface d_2 {
    }
}
