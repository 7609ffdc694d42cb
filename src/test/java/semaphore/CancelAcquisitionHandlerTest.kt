/*
 * Builds three linked segments and cancels slots through CancelAcquisitionHandler. The middle
 * segment stays linked until its last slot is cancelled, and then first and tail point at each
 * other. A fully cancelled tail stays in place with no next.
 */
package semaphore

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CancelAcquisitionHandlerTest {

    @Test
    fun cancellingEverySlotUnlinksOnlyAFullSegmentThatIsNotTheTail() {
        val first = SemaphoreSegment(0, null, 0)
        val second = SemaphoreSegment(1, first, 0)
        val tail = SemaphoreSegment(2, second, 0)
        first.next = second
        second.next = tail

        for (index in 0 until SEGMENT_SIZE - 1) {
            CancelAcquisitionHandler(second, index).invoke(null)
        }
        // A cancelled slot holds the shared CANCELLED marker.
        assertSame(CANCELLED, second.slots.get(0))
        assertSame(second, first.next)

        CancelAcquisitionHandler(second, SEGMENT_SIZE - 1).invoke(null)
        assertSame(tail, first.next)
        assertSame(first, tail.prev)

        for (index in 0 until SEGMENT_SIZE) {
            CancelAcquisitionHandler(tail, index).invoke(RuntimeException())
        }
        assertSame(tail, first.next)
        assertNull(tail.next)
    }
}
