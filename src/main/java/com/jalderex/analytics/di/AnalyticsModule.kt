/*
 * Builds a Koin module that applies the shared analytics declarations for the given version and
 * ids, then adds a factory for the provider resources.
 */
package com.jalderex.analytics.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import tracking.AnalyticsProvidersResources

/**
 * The analytics registrations that the start loads, for this app version and these ids.
 */
object AnalyticsModule {
    fun createModule(version: String, anonymousId: String, userUUID: String?): Module =
        module {
            // AnalyticsModuleBlock is invoked on this module's receiver, so its declarations land
            // in the same module.
            AnalyticsModuleBlock(version, anonymousId, userUUID)(this)
            // The third-party trackers report the app's name and version from it.
            factory { AnalyticsProvidersResources(androidContext()) }
        }
}
