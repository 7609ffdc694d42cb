package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import zp.a_2

object ClearCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, a_2) -> ClearCurrentLocationSuggestionItemInteractor {
    override fun invoke(scope: Scope, params: a_2): ClearCurrentLocationSuggestionItemInteractor =
        ClearCurrentLocationSuggestionItemInteractor(scope.get())
}
