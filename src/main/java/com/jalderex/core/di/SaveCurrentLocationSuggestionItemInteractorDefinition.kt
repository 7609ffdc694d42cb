package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveCurrentLocationSuggestionItemInteractor
import org.koin.core.scope.Scope
import zp.a_2

object SaveCurrentLocationSuggestionItemInteractorDefinition :
    (Scope, a_2) -> SaveCurrentLocationSuggestionItemInteractor {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): SaveCurrentLocationSuggestionItemInteractor =
        SaveCurrentLocationSuggestionItemInteractor(scope.get())
}
