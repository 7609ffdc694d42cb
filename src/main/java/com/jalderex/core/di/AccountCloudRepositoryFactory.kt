/*
 * Koin definition that builds an AccountCloudRepository by resolving the unqualified Retrofit from
 * the scope and passing it to DataModule.provideAccountCloudRepository; lookup parameters are
 * ignored.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AccountCloudRepositoryFactory(
    private val module: DataModule
) : Function2<Scope, ParametersHolder, AccountCloudRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): AccountCloudRepository =
        module.provideAccountCloudRepository(
            scope.get()
        )
}
