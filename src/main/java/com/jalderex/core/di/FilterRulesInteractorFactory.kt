/*
 * Koin definition that builds a FilterRulesInteractor, passing the scope's FilterRulesRepository
 * as its cloud argument.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FilterRulesInteractorFactory : Function2<Scope, ParametersHolder, FilterRulesInteractor> {
    /**
     * Each call builds a new interactor, and resolution fails if FilterRulesRepository has no
     * binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterRulesInteractor =
        FilterRulesInteractor(
            cloud = scope.get<FilterRulesRepository>()
        )
}
