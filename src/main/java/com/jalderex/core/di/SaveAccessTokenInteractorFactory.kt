/*
 * Koin definition that builds a SaveAccessTokenInteractor around the AccountRepository found in
 * the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.SaveAccessTokenInteractor
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaveAccessTokenInteractorFactory : Function2<Scope, ParametersHolder, SaveAccessTokenInteractor> {
    /**
     * Each call builds a new interactor, and scope.get fails if AccountRepository has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAccessTokenInteractor =
        SaveAccessTokenInteractor(
            accountRepository = scope.get<AccountRepository>()
        )
}
