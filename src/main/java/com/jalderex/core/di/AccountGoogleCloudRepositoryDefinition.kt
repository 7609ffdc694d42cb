/*
 * Builds the Google account cloud repository for Koin by passing the scope's Retrofit instance to
 * the DataModule provider.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountGoogleCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class AccountGoogleCloudRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, AccountGoogleCloudRepository> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder,
    ): AccountGoogleCloudRepository {
        // This lookup has no qualifier, so it takes the default Retrofit binding rather than a
        // named one such as retrofit_casio.
        val retrofit: Retrofit = scope.get()
        return module.provideAccountGoogleCloudRepository(retrofit)
    }
}
