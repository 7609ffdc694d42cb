/*
 * Implements the schedule repository by handing appointment lookup, cancellation and booking
 * straight to the data source, returning its Single or Completable with no mapping, caching or
 * error handling added.
 */
package app.schedule

import app.appointment.model.Appointment
import com.jalderex.scheduler.data.ScheduleDataSource
import com.jalderex.scheduler.data.model.Booking
import io.reactivex.Completable
import io.reactivex.Single

class ScheduleApiRepository (val api: ScheduleDataSource): ScheduleRepository{
    override fun getAppointment(identifier: String): Single<Appointment> {
        return api.getAppointment(identifier)
    }

    override fun postCancel(identifier: String): Completable {

        return api.postCancel(identifier)
    }

    override fun postSchedule(body: Booking): Completable {

        return api.postSchedule(body)
    }
}
