package com.jalderex.core.di

import com.jalderex.core.data.datasource.cloud.scheduler.SchedulerCloudRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import zp.a_2

/** Koin factory creating the scheduler service from the "retrofit_casio" instance. */
class DataModuleDefinition71 : Lambda<SchedulerCloudRepository>(2),
    (Scope, a_2) -> SchedulerCloudRepository {

    override fun invoke(receiver: Scope, it: a_2): SchedulerCloudRepository {
        // The service proxy is built from the Retrofit qualified "retrofit_casio", so its base URL
        // and setup come from that binding.
        return receiver.get<Retrofit>(Retrofit::class, sg.a_2.x("retrofit_casio"), null).create(SchedulerCloudRepository::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = DataModuleDefinition71()
    }
}
