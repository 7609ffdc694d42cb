/*
 * Koin definition function that builds a LocalUserProfileInteractor whenever the container asks
 * for one; passed parameters are not read.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

object LocalUserProfileInteractorDefinition: (Scope, ParametersHolder) -> LocalUserProfileInteractor {
    override fun invoke(
        scope: Scope,
        definition: ParametersHolder
    ): LocalUserProfileInteractor {
        // The account repository is taken from the same scope that requested the interactor.
        return LocalUserProfileInteractor(
            accountRepository = scope.get()
        )
    }
}
