/*
 * Koin definition for LeadCloudRepository that delegates construction to
 * DataModule.provideLeadCloudRepository.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

class LeadCloudRepositoryFactory(private val module: DataModule) :
    Function2<Scope, ParametersHolder, LeadCloudRepository> {
    /**
     * Looks up Retrofit under the retrofit_aldo qualifier; if no such definition is loaded, Koin
     * throws instead of falling back to the unqualified Retrofit.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LeadCloudRepository =
        module.provideLeadCloudRepository(
            scope.get(qualifier = named("retrofit_aldo"))
        )
}
