package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import org.koin.core.scope.Scope
import zp.a_2

class SaveSuggestedLocationInteractorDefinition(private val module: DataModule) :
    (Scope, a_2) -> SaveSuggestedLocationInteractor {
    override fun invoke(scope: Scope, params: a_2): SaveSuggestedLocationInteractor =
        module.provideSaveSuggestedLocationInteractor(scope.get())
}
