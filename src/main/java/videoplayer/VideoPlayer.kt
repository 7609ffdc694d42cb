/*
 * A process-wide singleton that holds one API key and at most one listener, shared by every screen
 * that plays video.
 */
package videoplayer

/**
 * The video player's set-up: the app gives it the YouTube API key once at start, and whoever opens
 * a video sets the listener that hears the player.
 */
object VideoPlayer {
    var apiKey: String? = null
        private set

    var isInitialized: Boolean = false
        private set

    /**
     * It is public and holds a single listener, so setting it replaces whichever listener was
     * there before.
     */
    var listener: VideoPlayerListener? = null

    /**
     * This is the only way to set apiKey and isInitialized, and calling it again overwrites the
     * key.
     */
    fun init(apiKey: String) {
        this.apiKey = apiKey
        isInitialized = true
    }
}
