/*
 * Provides Koin with the SchedulerCloudRepository service interface. Invoke resolves the Retrofit
 * qualified "retrofit_casio" from the passed scope and asks it to create a proxy for the
 * interface. The parameters holder is unused, and a new proxy is produced on every call.
 */
package com.jalderex.core.di

import org.koin.core.qualifier.named
import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

/** Koin factory creating the scheduler service from the "retrofit_casio" instance. */
class SchedulerCloudRepositoryDefinition : Lambda<SchedulerCloudRepository>(2),
    (Scope, ParametersHolder) -> SchedulerCloudRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): SchedulerCloudRepository {
        // The service proxy is built from the Retrofit qualified "retrofit_casio", so its base URL
        // and setup come from that binding.
        return receiver.get<Retrofit>(Retrofit::class, named("retrofit_casio"), null).create(SchedulerCloudRepository::class.java)
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        @JvmField
        val INSTANCE = SchedulerCloudRepositoryDefinition()
    }
}
