/*
 * Builds the Facebook account cloud repository for Koin by passing the scope's Retrofit instance
 * to the DataModule provider.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.account.AccountFacebookCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class AccountFacebookCloudRepositoryDefinition(private val module: DataModule) :
    Function2<Scope, ParametersHolder, AccountFacebookCloudRepository> {
    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder,
    ): AccountFacebookCloudRepository {
        // This lookup has no qualifier, so it takes the default Retrofit binding rather than a
        // named one such as retrofit_casio.
        val retrofit: Retrofit = scope.get()
        return module.provideAccountFacebookCloudRepository(retrofit)
    }
}
