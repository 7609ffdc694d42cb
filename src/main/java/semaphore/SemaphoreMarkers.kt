/*
 * Constants shared by the semaphore segments.
 */
package semaphore

/**
 * Number of slots in each SemaphoreSegment.
 */
internal const val SEGMENT_SIZE = 16

/**
 * Put in a slot whose waiter's acquisition was cancelled.
 */
internal val CANCELLED: Any = object {
    // A plain object compares by identity. The name only helps when the marker is printed.
    override fun toString() = "CANCELLED"
}
