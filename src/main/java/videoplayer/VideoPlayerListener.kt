package videoplayer

import com.jalderex.videoplayer.domain.ErrorReason
import com.jalderex.videoplayer.domain.PlayerInitializationResult

/**
 * What the listing's video player reports while it plays.
 */
interface VideoPlayerListener {
    fun onLoading()

    fun onVideoLoaded(videoId: String)

    /** An ad started before the video; most listeners have nothing to do then. */
    fun onAdStarted() {}

    fun onVideoStarted()

    fun onPlaying()

    fun onPaused()

    fun onVideoEnded()

    fun onFullscreenChanged(isFullscreen: Boolean)

    fun onError(reason: ErrorReason)

    fun onInitializationResult(result: PlayerInitializationResult)
}
