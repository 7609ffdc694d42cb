/*
 * Koin definition that builds an IsFacebookLoginInteractor over the AccountLocalRepository taken
 * from the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.interactor.account.IsFacebookLoginInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object IsFacebookLoginInteractorFactory : Function2<Scope, ParametersHolder, IsFacebookLoginInteractor> {
    /**
     * It shares this dependency type with GetLoginTypeInteractorFactory, so both interactors
     * resolve the same repository binding.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IsFacebookLoginInteractor =
        IsFacebookLoginInteractor(
            localRepository = scope.get<AccountLocalRepository>()
        )
}
