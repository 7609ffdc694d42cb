/*
 * Koin definition that builds a GetLoginTypeInteractor on top of the AccountLocalRepository
 * resolved from the scope.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import com.jalderex.core.domain.interactor.account.GetLoginTypeInteractor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GetLoginTypeInteractorFactory : Function2<Scope, ParametersHolder, GetLoginTypeInteractor> {
    /**
     * Unlike the account factories that take AccountRepository, this one takes the local
     * repository type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLoginTypeInteractor =
        GetLoginTypeInteractor(
            localRepository = scope.get<AccountLocalRepository>()
        )
}
