/*
 * Koin definition that lets DataModule build the GetLocationSuggestionsInteractor from two
 * dependencies resolved by type.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GetLocationSuggestionsInteractorDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> GetLocationSuggestionsInteractor {
    /**
     * Each scope.get() infers its type from the matching parameter of the provider, so the
     * argument order follows that signature.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetLocationSuggestionsInteractor =
        module.provideGetLocationSuggestionsInteractor(scope.get(), scope.get())
}
