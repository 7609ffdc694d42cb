package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Returns a new interactor over the scope's SchedulerRepository and ignores params.
 */
object ScheduleFactory : (Scope, a_2) -> ScheduleInteractor {
    override fun invoke(scope: Scope, params: a_2): ScheduleInteractor =
        ScheduleInteractor(scope.get<SchedulerRepository>())
}
