package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor

import org.koin.core.scope.Scope

import zp.a_2

object LocalUserProfileInteractorDefinition: (Scope, a_2) -> LocalUserProfileInteractor {
    override fun invoke(
        scope: Scope,
        definition: a_2
    ): LocalUserProfileInteractor {
        // Depends only on the local account repository, whose type must be registered where this
        // runs.
        return LocalUserProfileInteractor(
            accountLocalRepository = scope.get()
        )
    }
}
