/*
 * Koin definition for AccountRepository that resolves five arguments by their inferred parameter
 * types (cloud, local, Google and Facebook account repositories, then Client) and hands them to
 * DataModule.provideAccountRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.domain.repository.AccountRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AccountRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, AccountRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): AccountRepository =
        module.provideAccountRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
