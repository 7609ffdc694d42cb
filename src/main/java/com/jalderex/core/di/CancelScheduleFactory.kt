package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Cancelling uses the same SchedulerRepository binding as scheduling. Params is never read here.
 */
object CancelScheduleFactory :
    (Scope, a_2) -> CancelScheduleInteractor {
    override fun invoke(scope: Scope, params: a_2): CancelScheduleInteractor =
        CancelScheduleInteractor(scope.get<SchedulerRepository>())
}
