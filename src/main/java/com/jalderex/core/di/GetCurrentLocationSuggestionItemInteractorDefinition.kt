package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import zp.a_2

object GetCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, a_2) -> GetCurrentLocationSuggestionItemInteractor {
    override fun invoke(scope: Scope, params: a_2): GetCurrentLocationSuggestionItemInteractor =
        GetCurrentLocationSuggestionItemInteractor(scope.get())
}
