/*
 * Koin definition that builds CurrentLocationSuggestionRepositoryImpl on top of the dependency
 * registered as localStoreCurrentLocationSuggestionItem and returns it as the
 * CurrentLocationSuggestionRepository interface.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.repository.CurrentLocationSuggestionRepositoryImpl
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CurrentLocationSuggestionRepositoryDefinition :
    (Scope, ParametersHolder) -> CurrentLocationSuggestionRepository {
    /**
     * The qualifier is a plain string, so renaming that registration without updating this name
     * breaks resolution at runtime rather than at compile time.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentLocationSuggestionRepository =
        CurrentLocationSuggestionRepositoryImpl(
            scope.get(
                qualifier = named("localStoreCurrentLocationSuggestionItem"),
                parameters = null
            )
        )
}
