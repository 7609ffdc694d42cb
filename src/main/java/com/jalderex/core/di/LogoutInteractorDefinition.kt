/*
 * Koin definition function that creates a LogoutInteractor on request, wiring in the scope's
 * account repository and ignoring parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LogoutInteractor

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

object LogoutInteractorDefinition : (Scope, ParametersHolder) -> LogoutInteractor {

    override fun invoke(
        scope: Scope,
        definition: ParametersHolder
    ): LogoutInteractor {
        // Resolution fails with a Koin error if no account repository is registered.
        return LogoutInteractor(
            accountRepository = scope.get()
        )
    }
}
