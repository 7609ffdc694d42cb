/*
 * Koin definition that has DataModule assemble the LocationSuggestionRepository from two
 * dependencies resolved by type and one registered as localStoreLocationSuggestionItem.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LocationSuggestionRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> LocationSuggestionRepository {
    /**
     * Only the third argument is qualified, and each unnamed get() takes its type from its
     * position in the provider's parameter list.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationSuggestionRepository =
        module.provideLocationSuggestionRepository(
            scope.get(),
            scope.get(),
            scope.get(
                qualifier = named("localStoreLocationSuggestionItem"),
                parameters = null
            )
        )
}
