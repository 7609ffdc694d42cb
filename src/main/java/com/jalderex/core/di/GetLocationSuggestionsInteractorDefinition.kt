package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import org.koin.core.scope.Scope
import zp.a_2

class GetLocationSuggestionsInteractorDefinition(private val module: DataModule) :
    (Scope, a_2) -> GetLocationSuggestionsInteractor {
    override fun invoke(scope: Scope, params: a_2): GetLocationSuggestionsInteractor =
        module.provideGetLocationSuggestionsInteractor(scope.get(), scope.get())
}
