/*
 * Holds one fixed-size block of atomic slots for the semaphore's queue, linked through its Segment
 * base. A cancelled acquisition marks its slot CANCELLED.
 */
package semaphore

import app.coroutines2.Segment
import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : Segment<SemaphoreSegment>(id, prev, pointers) {

    override val slotCount: Int
        get() = SEGMENT_SIZE

    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override fun toString() =
        "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
}
