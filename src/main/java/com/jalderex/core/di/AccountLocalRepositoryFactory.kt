/*
 * Koin definition for AccountLocalRepository: resolves SharedPreferences and
 * FacebookSocialRepositoryImpl by type from the scope, in the order provideAccountLocalRepository
 * declares them, and ignores lookup parameters.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.local.account.AccountLocalRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AccountLocalRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, AccountLocalRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): AccountLocalRepository =
        module.provideAccountLocalRepository(
            scope.get(),
            scope.get()
        )
}
