package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import zp.a_2

/**
 * Builds the location suggestion local repository through DataModule.
 */
class LocationSuggestionLocalStoreRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, a_2, LocalStoreRepository<List<LocationSuggestionItem>>> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocalStoreRepository<List<LocationSuggestionItem>> {
        // Resolves the Store under the "storeRecentSearch" qualifier, so renaming that
        // registration breaks this lookup.
        return module.providesLocationSuggestionLocalStoreRepository(
            scope.get<Store<List<LocationSuggestionItem>>>(sg.a_2.x("storeRecentSearch"), null)
        )
    }
}
