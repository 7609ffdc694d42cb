package com.jalderex.core.di

import com.jalderex.core.domain.interactor.account.SendLGPDConsentInteractor
import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import parameters.InjectionParameters

/**
 * Creates a SendLGPDConsentInteractor per call. AccountRepository must be resolvable from the
 * scope.
 */
object SendLGPDConsentInteractorFactory : Function2<Scope, InjectionParameters, SendLGPDConsentInteractor> {
    override fun invoke(scope: Scope, parameters: InjectionParameters): SendLGPDConsentInteractor =
        SendLGPDConsentInteractor(
            accountRepository = scope.get<AccountRepository>()
        )
}
