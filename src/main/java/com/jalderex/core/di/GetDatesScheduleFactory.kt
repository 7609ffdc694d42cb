/*
 * Creates GetDatesScheduleInteractor for Koin, supplying the SchedulerRepository resolved from the
 * requesting scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.GetDatesScheduleInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetDatesScheduleFactory :
    (Scope, ParametersHolder) -> GetDatesScheduleInteractor {
    /**
     * The params value is ignored, and the object keeps no state between calls.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetDatesScheduleInteractor =
        GetDatesScheduleInteractor(scope.get<SchedulerRepository>())
}
