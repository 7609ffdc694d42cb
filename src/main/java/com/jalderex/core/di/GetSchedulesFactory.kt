/*
 * Builds GetSchedulesInteractor for Koin with the SchedulerRepository taken from the requesting
 * scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.scheduler.GetSchedulesInteractor
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetSchedulesFactory :
    (Scope, ParametersHolder) -> GetSchedulesInteractor {
    /**
     * Each call constructs a separate interactor and ignores params.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSchedulesInteractor =
        GetSchedulesInteractor(scope.get<SchedulerRepository>())
}
