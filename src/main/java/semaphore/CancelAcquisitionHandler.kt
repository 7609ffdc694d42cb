@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package semaphore

import kotlinx.coroutines.CancelHandler
import app.coroutines2.Segment

/**
 * Runs when a waiter's acquisition is cancelled; index is that waiter's slot in segment.
 */
internal class CancelAcquisitionHandler(
    private val segment: SemaphoreSegment,
    private val index: Int,
) : CancelHandler() {
    // Marks the slot as cancelled and drops the segment once every slot is cleaned.
    override fun invoke(cause: Throwable?) {
        segment.slots.set(index, CANCELLED)
        // A tail segment stays linked even when every slot is cancelled.
        if (Segment.cleanedSlots.incrementAndGet(segment) == segment.slotCount && !segment.isTail) {
            segment.remove()
        }
    }

    override fun toString(): String =
        "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
