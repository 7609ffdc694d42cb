/*
 * Koin definition that builds a ConfirmEmailInteractor around the AccountRepository found in the
 * resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.ConfirmEmailInteractor
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfirmEmailInteractorFactory : Function2<Scope, ParametersHolder, ConfirmEmailInteractor> {
    /**
     * Each call constructs a new interactor, and scope.get fails if no AccountRepository is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmEmailInteractor =
        ConfirmEmailInteractor(
            accountRepository = scope.get<AccountRepository>()
        )
}
