/*
 * Builds a ClearRecentSearchesInteractor for Koin by resolving the default RecentSearchRepository
 * from the calling scope and passing it straight to the constructor.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Implementing Function2 of Scope and ParametersHolder gives this object the shape of a Koin
 * definition lambda with a Scope receiver, so it can be passed where such a definition is
 * expected.
 */
object ClearRecentSearchesInteractorDefinition :
    Function2<Scope, ParametersHolder, ClearRecentSearchesInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ClearRecentSearchesInteractor {
        return ClearRecentSearchesInteractor(scope.get<RecentSearchRepository>(null, null))
    }
}
