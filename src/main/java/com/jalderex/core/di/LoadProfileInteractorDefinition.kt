/*
 * Koin definition function that creates a LoadProfileInteractor from the account repository in the
 * calling scope, ignoring any passed parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.LoadProfileInteractor

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

object LoadProfileInteractorDefinition : (Scope, ParametersHolder) -> LoadProfileInteractor {

    override fun invoke(
        scope: Scope,
        definition: ParametersHolder
    ): LoadProfileInteractor {
        // Koin throws here if the scope cannot resolve the repository.
        return LoadProfileInteractor(accountRepository = scope.get())
    }
}
