package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import parameters.InjectionParameters

/**
 * Resolves the same FilterRulesRepository type as FilterRulesInteractorFactory and wraps it in a
 * LocalFilterRulesInteractor instead.
 */
object LocalFilterRulesInteractorFactory : Function2<Scope, InjectionParameters, LocalFilterRulesInteractor> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): LocalFilterRulesInteractor =
        LocalFilterRulesInteractor(
            filterRulesRepository = scope.get<FilterRulesRepository>()
        )
}
