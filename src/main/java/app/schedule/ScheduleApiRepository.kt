package app.schedule

import app.appointment.model.Appointment
import app.lead.ActionResult
import app.lead.LeadResponse
import com.jalderex.scheduler.data.ScheduleDataSource
import com.jalderex.scheduler.data.model.Booking

/**
 * Pure pass-through: each call forwards to the data source and returns its result, letting any
 * exception propagate.
 */
class ScheduleApiRepository (val api: ScheduleDataSource): ScheduleRepository{
    override fun getAppointment(identifier: String): LeadResponse<Appointment> {
        return api.getAppointment(identifier)
    }

    override fun postCancel(identifier: String): ActionResult {

        return api.postCancel(identifier)
    }

    override fun postSchedule(body: Booking): ActionResult {

        return api.postSchedule(body)
    }
}
