/*
 * Koin definition that returns DataModule's Store holding a list of LocationSuggestionItem, taking
 * nothing from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LocationSuggestionItemStoreDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> Store<List<LocationSuggestionItem>> {
    /**
     * No dependencies are resolved here, so this definition works without any other binding in
     * place.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Store<List<LocationSuggestionItem>> =
        module.provideLocationSuggestionItemStore()
}
