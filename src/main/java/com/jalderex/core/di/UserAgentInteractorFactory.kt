/*
 * Koin definition that hands UserAgentInteractor construction to a DomainModule.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UserAgentInteractorFactory(
    val module: DomainModule
) : Function2<Scope, ParametersHolder, UserAgentInteractor> {
    /**
     * Unlike the object factories, this one needs a module instance. The interactor is whatever
     * provideUserAgentInteractor returns for the scope's Client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAgentInteractor =
        module.provideUserAgentInteractor(
            scope.get<Client>()
        )
}
