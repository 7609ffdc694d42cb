/*
 * Koin definition that asks DataModule for a LocationSuggestionCloudRepository built on the
 * dependency registered under retrofit_glue.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.LocationSuggestionCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LocationSuggestionCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> LocationSuggestionCloudRepository {
    /**
     * The dependency is resolved by name rather than by type, so this repository gets whatever the
     * retrofit_glue registration supplies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationSuggestionCloudRepository =
        module.provideLocationSuggestionCloudRepository(
            scope.get(qualifier = named("retrofit_glue"), parameters = null),
        )
}
