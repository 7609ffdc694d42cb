/*
 * Lazily wires the schedule domain to a repository built over a Retrofit-created data source, so
 * nothing is constructed until scheduleDomain is first read.
 */
package com.jalderex.scheduler

import com.jalderex.scheduler.data.ScheduleDataSource
import scheduling.ScheduleDomain
import scheduling.ScheduleDomainImpl
import app.schedule.ScheduleApiRepository
import app.schedule.ScheduleRepository
import utils.ScheduleDispatchers

object Injection {
    val scheduleDomain: ScheduleDomain by lazy {
        ScheduleDomainImpl(scheduleRepository, ScheduleDispatchers)
    }

    private val scheduleRepository: ScheduleRepository by lazy {
        ScheduleApiRepository(RetrofitService.instance.create(ScheduleDataSource::class.java))
    }
}
