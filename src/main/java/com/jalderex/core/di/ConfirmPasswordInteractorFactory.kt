/*
 * Koin definition that builds a ConfirmPasswordInteractor from the scope's AccountRepository and
 * ValidatePasswordInteractor.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.ConfirmPasswordInteractor
import com.jalderex.core.domain.interactor.common.ValidatePasswordInteractor
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfirmPasswordInteractorFactory : Function2<Scope, ParametersHolder, ConfirmPasswordInteractor> {
    /**
     * Named arguments are evaluated in the order written, so the repository is resolved before the
     * validator. A missing binding for either makes scope.get fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmPasswordInteractor =
        ConfirmPasswordInteractor(
            accountRepository = scope.get<AccountRepository>(),
            passwordInteractor = scope.get<ValidatePasswordInteractor>()
        )
}
