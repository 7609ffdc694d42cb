/*
 * Koin definition that hands construction of the ClearLocationSuggestionsInteractor to the
 * DataModule it was given, passing it one dependency resolved by type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ClearLocationSuggestionsInteractorDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> ClearLocationSuggestionsInteractor {
    /**
     * The dependency is resolved on each invocation, not when this definition object is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClearLocationSuggestionsInteractor =
        module.provideClearLocationSuggestionsInteractor(scope.get())
}
