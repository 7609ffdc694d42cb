/*
 * All four calls suspend, and listing and advertiser ids may be null. getDates supplies the dates
 * offered, and sendScheduler takes the nullable schedule info with the user's details and returns
 * a SendScheduleInfo. cancelSchedule takes a nullable schedule id.
 */
package integration

import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.models.UserInfo
import scheduler.ui.ScheduleDate
import scheduler.ui.SendScheduleInfo

/**
 * The host's access to the visit schedules of a listing (implemented by the LDP).
 */
interface RentalsSchedulerRepository {
    suspend fun getDates(listingId: String?, advertiserId: String?): List<ScheduleDate>

    /** (id, date) of the user's visit in progress for the listing, or null. */
    suspend fun getSchedules(listingId: String?): Pair<String, String>?

    suspend fun sendScheduler(info: ScheduleInfo?, userInfo: UserInfo): SendScheduleInfo

    suspend fun cancelSchedule(id: String?)
}
