package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds RecentSearchRepository through DataModule.
 */
class RecentSearchRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, RecentSearchRepository> {
    override fun invoke(scope: Scope, parameters: a_2): RecentSearchRepository {
        // Depends on the local store repository registered under the "localStoreRecentSearch"
        // qualifier.
        return module.providesRecentSearchRepository(
            scope.get<LocalStoreRepository<List<RecentSearchItem>>>(sg.a_2.x("localStoreRecentSearch"), null)
        )
    }
}
