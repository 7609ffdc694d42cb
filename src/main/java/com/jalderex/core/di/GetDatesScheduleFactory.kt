package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds a new interactor per call from the scope's SchedulerRepository and ignores params.
 */
object GetDatesScheduleFactory :
    (Scope, a_2) -> GetDatesScheduleInteractor {
    override fun invoke(scope: Scope, params: a_2): GetDatesScheduleInteractor =
        GetDatesScheduleInteractor(scope.get<SchedulerRepository>())
}
