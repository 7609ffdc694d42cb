/*
 * Koin definition function that builds a DeleteAccountInteractor from the scope each time it is
 * invoked; the parameters holder is ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.deleteaccount.DeleteAccountInteractor

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

object DeleteAccountInteractorDefinition : (Scope, ParametersHolder) -> DeleteAccountInteractor {

    override fun invoke(
        scope: Scope,
        definition: ParametersHolder
    ): DeleteAccountInteractor {
        // Each argument is resolved by its declared type, so the scope must supply a repository, a
        // client and a user agent interactor.
        return DeleteAccountInteractor(
            repository = scope.get(),
            client = scope.get(),
            userAgentInteractor = scope.get()
        )
    }
}
