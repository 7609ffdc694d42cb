/*
 * Koin definition that builds a GetCurrentLocationSuggestionItemInteractor from the scope's
 * binding for its single constructor parameter type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, ParametersHolder) -> GetCurrentLocationSuggestionItemInteractor {
    /**
     * The dependency is looked up again on each call rather than captured once.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCurrentLocationSuggestionItemInteractor =
        GetCurrentLocationSuggestionItemInteractor(scope.get())
}
