/*
 * Koin definition that builds a SaveCurrentLocationSuggestionItemInteractor from the scope's
 * binding for its one constructor parameter type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, ParametersHolder) -> SaveCurrentLocationSuggestionItemInteractor {
    /**
     * As an object it holds no state, so the same instance can serve every resolution.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SaveCurrentLocationSuggestionItemInteractor =
        SaveCurrentLocationSuggestionItemInteractor(scope.get())
}
