/*
 * A unique object compared by identity; no other value equals it.
 */
package app.coroutines2

/**
 * Marks a segment slot that holds no segment.
 */
internal object SegmentMarkers {
    val NO_SEGMENT = Any()
}
