/*
 * Several events come in two forms: onError takes a non-null reason while onPlayerError takes a
 * nullable one, and onInitializationResult sits beside onPlayerInitialized. A listener that
 * overrides only one method of such a pair does not receive the other.
 */
package videoplayer

import com.jalderex.videoplayer.domain.ErrorReason
import com.jalderex.videoplayer.domain.PlayerInitializationResult

/**
 * What the listing's video player reports while it plays. Every event has an empty default, so a
 * listener overrides only the ones it acts on.
 */
interface VideoPlayerListener {
    fun onLoading() {}

    fun onVideoLoaded(videoId: String) {}

    /** An ad started before the video; most listeners have nothing to do then. */
    fun onAdStarted() {}

    fun onVideoStarted() {}

    fun onPlaying() {}

    fun onPaused() {}

    /**
     * This is a separate method from onPaused, so overriding one does not catch the other.
     */
    fun onVideoPaused() {}

    fun onVideoBuffering() {}

    fun onVideoEnded() {}

    fun onPlaybackFinished(success: Boolean) {}

    fun onFullscreenChanged(isFullscreen: Boolean) {}

    fun onError(reason: ErrorReason) {}

    /**
     * This is the nullable counterpart of onError, so an override must handle a null reason.
     */
    fun onPlayerError(errorReason: ErrorReason?) {}

    fun onPlayerErrorMessage(error: String?) {}

    fun onInitializationResult(result: PlayerInitializationResult) {}

    /**
     * It works like onInitializationResult, except the result may be null.
     */
    fun onPlayerInitialized(playerInitializationResult: PlayerInitializationResult?) {}

    fun onPlayerReady() {}
}
