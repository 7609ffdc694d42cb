package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchLocationSuggestionsInteractorDefinition :
    Function2<Scope, DefinitionParameters, GetSearchLocationSuggestionsInteractor> {
    override fun invoke(scope: Scope, param: DefinitionParameters): GetSearchLocationSuggestionsInteractor {
        // The only dependency is resolved from the constructor's parameter type; the definition
        // parameters stay unused.
        return GetSearchLocationSuggestionsInteractor(
            scope.get()
        )
    }
}
