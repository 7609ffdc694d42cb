/*
 * Produces GetLocationSuggestionSavedHistoryInteractor through the module's provider, passing it
 * the LocationSuggestionRepository resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionSavedHistoryInteractor
import com.jalderex.core.domain.repository.LocationSuggestionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GetLocationSuggestionSavedHistoryInteractorDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, GetLocationSuggestionSavedHistoryInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLocationSuggestionSavedHistoryInteractor {
        // A null qualifier and null parameters make Koin pick the default
        // LocationSuggestionRepository binding; a binding of that type registered only under a
        // name would not be found.
        return module.provideGetLocationSuggestionSavedHistoryInteractor(scope.get<LocationSuggestionRepository>(null, null))
    }
}
