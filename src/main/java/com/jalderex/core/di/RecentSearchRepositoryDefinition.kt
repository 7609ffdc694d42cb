/*
 * Creates the RecentSearchRepository via providesRecentSearchRepository from the
 * LocalStoreRepository that holds a List of RecentSearchItem, looked up under
 * localStoreRecentSearch.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import com.jalderex.core.domain.repository.filter.RecentSearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RecentSearchRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, RecentSearchRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentSearchRepository {
        // Generic type arguments are erased at runtime, so Koin tells this binding apart from
        // other LocalStoreRepository bindings by the qualifier and not by the List type.
        return module.providesRecentSearchRepository(
            scope.get<LocalStoreRepository<List<RecentSearchItem>>>(named("localStoreRecentSearch"), null)
        )
    }
}
