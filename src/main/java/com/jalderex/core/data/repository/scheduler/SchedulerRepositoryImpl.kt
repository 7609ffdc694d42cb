/*
 * Adapts the scheduling domain repository onto the cloud data source: every method is a suspend
 * call that hands its arguments straight to one cloud call and returns that call's result
 * unchanged, so errors and threading behaviour come from the cloud layer.
 */
package com.jalderex.core.data.repository.scheduler

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.domain.entity.scheduler.GetScheduleResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleBody
import com.jalderex.core.domain.entity.scheduler.ScheduleDateResponse
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository

class SchedulerRepositoryImpl(
    private val cloud: SchedulerCloudRepository
) : SchedulerRepository {
    override suspend fun cancelSchedule(scheduleId: String): ScheduleResponse {
        return cloud.cancelSchedule(scheduleId)
    }

    override suspend fun getDates(startDate: String, endDate: String): ScheduleDateResponse {
        return cloud.getDates(listingId = startDate, advertiserId = endDate)
    }

    override suspend fun getSchedules(id: String): GetScheduleResponse {
        return cloud.getSchedules(listingId = id)
    }

    /**
     * No validation or copying happens here; the given body goes to the cloud call as it is.
     */
    override suspend fun schedule(body: ScheduleBody): ScheduleResponse {
        return cloud.schedule(scheduleBody = body)
    }
}
