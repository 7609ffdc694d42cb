/*
 * Koin definition that wraps the store registered under storeLocationSuggestion in a list-typed
 * LocalStoreRepository through DataModule.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LocationSuggestionLocalStoreRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> LocalStoreRepository<List<LocationSuggestionItem>> {
    /**
     * The qualifier keeps this list store apart from the single-item store looked up as
     * storeCurrentLocationSuggestion, because both are Store types whose generic arguments are
     * erased at runtime.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LocalStoreRepository<List<LocationSuggestionItem>> =
        module.providesLocationSuggestionLocalStoreRepository(
            scope.get(
                qualifier = named("storeLocationSuggestion"),
                parameters = null
            )
        )
}
