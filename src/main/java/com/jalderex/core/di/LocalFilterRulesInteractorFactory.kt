/*
 * Koin definition that builds a LocalFilterRulesInteractor, passing the scope's
 * FilterRulesRepository as its cloud argument.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.LocalFilterRulesInteractor
import com.jalderex.core.domain.repository.filter.FilterRulesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocalFilterRulesInteractorFactory : Function2<Scope, ParametersHolder, LocalFilterRulesInteractor> {
    /**
     * It is wired exactly like the FilterRulesInteractorFactory result, from the same
     * FilterRulesRepository binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalFilterRulesInteractor =
        LocalFilterRulesInteractor(
            cloud = scope.get<FilterRulesRepository>()
        )
}
