/*
 * Koin definition that builds a ClearCurrentLocationSuggestionItemInteractor from whatever the
 * scope binds for its one constructor parameter type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ClearCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, ParametersHolder) -> ClearCurrentLocationSuggestionItemInteractor {
    /**
     * Each call constructs a new interactor, and scope.get() throws if no definition matches the
     * inferred type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClearCurrentLocationSuggestionItemInteractor =
        ClearCurrentLocationSuggestionItemInteractor(scope.get())
}
