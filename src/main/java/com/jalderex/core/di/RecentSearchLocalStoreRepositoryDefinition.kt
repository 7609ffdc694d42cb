/*
 * Lets Koin build the recent searches LocalStoreRepository through DataModule. Invoke resolves a
 * Store of LocationSuggestionItem lists from the scope and passes it to the module's provider. The
 * parameters holder is not read, and the module is captured per instance, so there is no shared
 * companion instance.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the local repository of recent searches (store "storeRecentSearch") through DataModule.
 */
class RecentSearchLocalStoreRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, LocalStoreRepository<List<LocationSuggestionItem>>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocalStoreRepository<List<LocationSuggestionItem>> {
        // Resolves the Store under the "storeRecentSearch" qualifier, so renaming that
        // registration breaks this lookup.
        return module.providesLocationSuggestionLocalStoreRepository(
            scope.get<Store<List<LocationSuggestionItem>>>(named("storeRecentSearch"), null)
        )
    }
}
