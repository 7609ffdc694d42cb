/*
 * Koin definition that exposes a new CurrentLocationSuggestionItemStore as a Store of a single
 * LocationSuggestionItem, needing nothing from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.filter.CurrentLocationSuggestionItemStore
import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CurrentLocationSuggestionItemStoreDefinition :
    (Scope, ParametersHolder) -> Store<LocationSuggestionItem> {
    /**
     * A new store is returned on every call, and the declared return type hides the concrete class
     * from whoever resolves it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Store<LocationSuggestionItem> =
        CurrentLocationSuggestionItemStore()
}
