/*
 * Koin definition that builds a SendLGPDConsentInteractor around the AccountRepository found in
 * the resolving scope.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SendLGPDConsentInteractorFactory : Function2<Scope, ParametersHolder, SendLGPDConsentInteractor> {
    /**
     * It shares the AccountRepository binding with the email, password and access-token factories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendLGPDConsentInteractor =
        SendLGPDConsentInteractor(
            accountRepository = scope.get<AccountRepository>()
        )
}
