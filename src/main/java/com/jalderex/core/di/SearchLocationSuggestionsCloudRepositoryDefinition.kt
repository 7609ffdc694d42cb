/*
 * Koin definition that obtains a SearchLocationSuggestionsCloudRepository from DataModule using
 * the dependency registered under retrofit_glue.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SearchLocationSuggestionsCloudRepositoryDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> SearchLocationSuggestionsCloudRepository {
    /**
     * This shares the retrofit_glue binding with the listing, location suggestion and
     * recommendation definitions, so changing that registration affects all four.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchLocationSuggestionsCloudRepository =
        module.provideSearchLocationSuggestionsCloudRepository(
            scope.get(qualifier = named("retrofit_glue"), parameters = null),
        )
}
