package com.jalderex.core.di

import com.jalderex.core.domain.interactor.deleteaccount.DeleteAccountInteractor

import org.koin.core.scope.Scope

import zp.a_2

object DeleteAccountInteractorDefinition : (Scope, a_2) -> DeleteAccountInteractor {

    override fun invoke(
        scope: Scope,
        definition: a_2
    ): DeleteAccountInteractor {
        // Each scope.get() resolves by its parameter's type, so all three must be registered in
        // this scope.
        return DeleteAccountInteractor(
            deleteAccountRepository = scope.get(),
            client = scope.get(),
            userAgentInteractor = scope.get()
        )
    }
}
