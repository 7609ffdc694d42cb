/*
 * Koin definition for GetSearchLocationSuggestionsInteractor: the interactor's one constructor
 * dependency is resolved by type from the calling scope, and call-site parameters are not read.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchLocationSuggestionsInteractorDefinition :
    Function2<Scope, ParametersHolder, GetSearchLocationSuggestionsInteractor> {
    override fun invoke(scope: Scope, param: ParametersHolder): GetSearchLocationSuggestionsInteractor {
        return GetSearchLocationSuggestionsInteractor(
            scope.get()
        )
    }
}
