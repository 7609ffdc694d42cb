package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.repository.filter.FilterParamsRepository
import org.koin.core.scope.Scope
import parameters.InjectionParameters

/**
 * GetListingsInteractorFactory resolves this interactor from the scope, so this registration must
 * exist for that one to build.
 */
object SaveFilterParamsInteractorFactory : Function2<Scope, InjectionParameters, SaveFilterParamsInteractor> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): SaveFilterParamsInteractor =
        SaveFilterParamsInteractor(
            filterParamsRepository = scope.get<FilterParamsRepository>()
        )
}
