/*
 * Reads, cancels and books appointments. A read returns a Single, while cancel and book return a
 * Completable that carries only success or failure.
 */
package app.schedule

import app.appointment.model.Appointment
import com.jalderex.scheduler.data.model.Booking
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The old scheduler API's appointments.
 */
interface ScheduleRepository {
    fun getAppointment(identifier: String): Single<Appointment>

    fun postCancel(identifier: String): Completable

    fun postSchedule(body: Booking): Completable
}
