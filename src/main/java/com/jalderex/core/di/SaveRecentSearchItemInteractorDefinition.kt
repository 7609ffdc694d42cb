/*
 * Builds SaveRecentSearchItemInteractor through providesSaveRecentSearchItemInteractor, using the
 * default RecentSearchRepository from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.SaveRecentSearchItemInteractor
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SaveRecentSearchItemInteractorDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, SaveRecentSearchItemInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRecentSearchItemInteractor {
        // ClearRecentSearchesInteractorDefinition makes the same unqualified lookup, so both
        // interactors get one shared repository instance when that repository is registered as a
        // single.
        return module.providesSaveRecentSearchItemInteractor(
            scope.get<RecentSearchRepository>(null, null)
        )
    }
}
