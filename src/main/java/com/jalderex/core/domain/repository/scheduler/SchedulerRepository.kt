/*
 * Suspend contract for visit scheduling: creating a schedule from a body, reading dates for a user
 * and listing, fetching schedules by id, and cancelling one by schedule id.
 */
package com.jalderex.core.domain.repository.scheduler

import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse

interface SchedulerRepository {
    suspend fun schedule(body: ScheduleBody): ScheduleResponse
    suspend fun getDates(userId: String, listingId: String): ScheduleDateResponse
    suspend fun getSchedules(id: String): GetScheduleResponse
    suspend fun cancelSchedule(scheduleId: String): ScheduleResponse
}
