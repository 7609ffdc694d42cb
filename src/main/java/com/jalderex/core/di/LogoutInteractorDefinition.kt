package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LogoutInteractor

import org.koin.core.scope.Scope

import zp.a_2

object LogoutInteractorDefinition : (Scope, a_2) -> LogoutInteractor {

    override fun invoke(
        scope: Scope,
        definition: a_2
    ): LogoutInteractor {
        // Resolves the same account repository type as LoadProfileInteractorDefinition.
        return LogoutInteractor(
            accountRepository = scope.get()
        )
    }
}
