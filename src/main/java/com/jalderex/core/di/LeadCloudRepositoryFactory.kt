package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.events.LeadCloudRepository
import function.BinaryFunction
import org.koin.core.scope.Scope
import parameter.ParametersHolder
import qualifier.named

class LeadCloudRepositoryFactory(private val module: DataModule) :
    BinaryFunction<Scope, ParametersHolder, LeadCloudRepository> {
    /**
     * The qualifier must match the name of the Retrofit registration exactly; an unqualified get()
     * would resolve a different, unnamed Retrofit definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LeadCloudRepository =
        module.provideLeadCloudRepository(
            scope.get(qualifier = named("retrofit_aldo"))
        )
}
