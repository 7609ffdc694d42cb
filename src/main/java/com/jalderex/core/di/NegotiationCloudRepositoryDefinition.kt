/*
 * Creates the negotiation cloud API with Retrofit's create, using the Retrofit instance bound
 * under the retrofit_casio qualifier.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.negotiation.NegotiationCloudRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NegotiationCloudRepositoryDefinition :
    Function2<Scope, ParametersHolder, NegotiationCloudRepository> {
    override fun invoke(scope: Scope, param: ParametersHolder): NegotiationCloudRepository {
        // The qualifier string must match the name the Retrofit binding was registered under, or
        // Koin cannot resolve it.
        return scope.get<Retrofit>(qualifier = qualifier("retrofit_casio")).create(NegotiationCloudRepository::class.java)
    }
}
