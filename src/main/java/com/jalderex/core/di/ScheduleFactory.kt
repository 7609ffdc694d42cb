/*
 * Creates ScheduleInteractor for Koin, passing in the SchedulerRepository resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.ScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ScheduleFactory : (Scope, ParametersHolder) -> ScheduleInteractor {
    /**
     * The params value is ignored and the object holds no state, so every call yields a new
     * interactor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleInteractor =
        ScheduleInteractor(scope.get<SchedulerRepository>())
}
