/*
 * Provides Koin with a SchedulerRepository by resolving the scheduler cloud service from the scope
 * and wrapping it in SchedulerRepositoryImpl. The cloud service is whatever binding answers for
 * SchedulerCloudRepository without a qualifier. Each invoke builds a new implementation and
 * ignores the parameters holder.
 */
package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import com.jalderex.core.data.repository.scheduler.SchedulerRepositoryImpl
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin factory for the scheduler repository. */
class SchedulerRepositoryDefinition : Lambda<SchedulerRepository>(2),
    (Scope, ParametersHolder) -> SchedulerRepository {

    override fun invoke(receiver: Scope, it: ParametersHolder): SchedulerRepository {
        // The cloud service is looked up without a qualifier. If none is bound, lookup fails here
        // and no repository is created.
        return SchedulerRepositoryImpl(receiver.get<SchedulerCloudRepository>(SchedulerCloudRepository::class, null, null))
    }

    /**
     * Nothing is captured, so one shared instance serves every lookup.
     */
    companion object {
        @JvmField
        val INSTANCE = SchedulerRepositoryDefinition()
    }
}
