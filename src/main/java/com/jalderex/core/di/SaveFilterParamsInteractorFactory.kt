/*
 * Koin definition that builds a SaveFilterParamsInteractor around the FilterParamsRepository in
 * the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveFilterParamsInteractorFactory : Function2<Scope, ParametersHolder, SaveFilterParamsInteractor> {
    /**
     * GetListingsInteractorFactory looks this interactor type up, so this definition must be
     * reachable from any scope where GetListingsInteractor is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveFilterParamsInteractor =
        SaveFilterParamsInteractor(
            repository = scope.get<FilterParamsRepository>()
        )
}
