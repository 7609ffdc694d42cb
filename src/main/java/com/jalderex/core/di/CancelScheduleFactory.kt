/*
 * Creates a CancelScheduleInteractor for Koin, taking its SchedulerRepository from the scope that
 * resolves the interactor.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CancelScheduleFactory :
    (Scope, ParametersHolder) -> CancelScheduleInteractor {
    /**
     * Nothing from params is used, and no instance is cached here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CancelScheduleInteractor =
        CancelScheduleInteractor(scope.get<SchedulerRepository>())
}
