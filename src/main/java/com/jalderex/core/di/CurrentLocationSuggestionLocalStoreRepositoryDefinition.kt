/*
 * Koin definition that wraps the store registered under the name storeCurrentLocationSuggestion in
 * a LocalStoreRepository of single LocationSuggestionItem values.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CurrentLocationSuggestionLocalStoreRepositoryDefinition :
    (Scope, ParametersHolder) -> LocalStoreRepository<LocationSuggestionItem> {
    /**
     * Generic type arguments are erased at runtime, so the name, not the type, selects which Store
     * is injected here, and a name with no registration makes the lookup throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LocalStoreRepository<LocationSuggestionItem> =
        LocalStoreRepository(
            scope.get(
                qualifier = named("storeCurrentLocationSuggestion"),
                parameters = null
            )
        )
}
