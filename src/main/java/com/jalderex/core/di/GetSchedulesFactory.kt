package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Needs a SchedulerRepository bound in the scope. The params argument is never read here.
 */
object GetSchedulesFactory :
    (Scope, a_2) -> GetSchedulesInteractor {
    override fun invoke(scope: Scope, params: a_2): GetSchedulesInteractor =
        GetSchedulesInteractor(scope.get<SchedulerRepository>())
}
