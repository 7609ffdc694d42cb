package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LoadProfileInteractor

import org.koin.core.scope.Scope

import zp.a_2

object LoadProfileInteractorDefinition : (Scope, a_2) -> LoadProfileInteractor {

    override fun invoke(
        scope: Scope,
        definition: a_2
    ): LoadProfileInteractor {
        // If no account repository definition is registered, resolution fails here when this is
        // created.
        return LoadProfileInteractor(accountRepository = scope.get())
    }
}
