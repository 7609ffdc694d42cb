/*
 * Both calls return a Completable, so nothing runs until it is subscribed.
 */
package scheduling

import com.jalderex.scheduler.data.model.Booking
import io.reactivex.Completable

/**
 * Books and cancels appointments of the old scheduler.
 */
interface ScheduleDomain {
    fun book(booking: Booking): Completable

    fun cancel(id: String): Completable
}
