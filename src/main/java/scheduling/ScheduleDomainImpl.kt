/*
 * Wraps the repository's calls with the thread choices from ScheduleDispatchers.
 */
package scheduling

import app.schedule.ScheduleRepository
import com.jalderex.scheduler.data.model.Booking
import io.reactivex.Completable
import utils.ScheduleDispatchers

/**
 * Runs each request on the dispatchers' background scheduler and delivers the result on the
 * main one.
 */
class ScheduleDomainImpl(
    private val repository: ScheduleRepository,
    private val dispatchers: ScheduleDispatchers,
) : ScheduleDomain {

    /**
     * subscribeOn starts the request on the background scheduler, and observeOn moves completion
     * and errors to the main one. Nothing is sent until something subscribes.
     */
    override fun book(booking: Booking): Completable =
        repository.postSchedule(booking)
            .subscribeOn(dispatchers.background)
            .observeOn(dispatchers.main)

    override fun cancel(id: String): Completable =
        repository.postCancel(id)
            .subscribeOn(dispatchers.background)
            .observeOn(dispatchers.main)
}
