package com.jalderex.core.di

import com.jalderex.core.domain.interactor.filters.ClearRecentSearchesInteractor
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Object definition that builds the interactor directly from the unqualified
 * RecentSearchRepository, without DataModule.
 */
object ClearRecentSearchesInteractorDefinition :
    Function2<Scope, a_2, ClearRecentSearchesInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ClearRecentSearchesInteractor {
        return ClearRecentSearchesInteractor(scope.get<RecentSearchRepository>(null, null))
    }
}
