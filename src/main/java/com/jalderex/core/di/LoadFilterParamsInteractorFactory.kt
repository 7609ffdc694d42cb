/*
 * Koin definition that builds a LoadFilterParamsInteractor around the FilterParamsRepository in
 * the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LoadFilterParamsInteractorFactory : Function2<Scope, ParametersHolder, LoadFilterParamsInteractor> {
    /**
     * It uses the same FilterParamsRepository type as SaveFilterParamsInteractorFactory, so both
     * interactors resolve one binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadFilterParamsInteractor =
        LoadFilterParamsInteractor(
            repository = scope.get<FilterParamsRepository>()
        )
}
