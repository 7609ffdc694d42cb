package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.ClearLocationSuggestionsInteractor
import org.koin.core.scope.Scope
import zp.a_2

class ClearLocationSuggestionsInteractorDefinition(private val module: DataModule) :
    (Scope, a_2) -> ClearLocationSuggestionsInteractor {
    override fun invoke(scope: Scope, params: a_2): ClearLocationSuggestionsInteractor =
        module.provideClearLocationSuggestionsInteractor(scope.get())
}
