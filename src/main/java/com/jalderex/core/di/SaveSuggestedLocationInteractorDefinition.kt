/*
 * Koin definition that delegates building the SaveSuggestedLocationInteractor to DataModule,
 * supplying one dependency resolved by type on every call.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.suggestions.SaveSuggestedLocationInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class SaveSuggestedLocationInteractorDefinition(private val module: DataModule) :
    (Scope, ParametersHolder) -> SaveSuggestedLocationInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveSuggestedLocationInteractor =
        module.provideSaveSuggestedLocationInteractor(scope.get())
}
