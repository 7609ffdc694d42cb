/*
 * Registers the analytics bindings on a Koin module when the block is invoked with it. The data
 * store, dispatchers and scopes are factories that are rebuilt on each lookup, while the Qualtrics
 * initializer and both trackers are singletons.
 */
package com.jalderex.analytics.di

import br.com.jalrelix.imoveis.splash.common.CoroutineDispatchers
import com.jalderex.analytics.common.CoroutineScopes
import com.jalderex.analytics.datastorage.DataStoreManager
import app.metrics.EventTracker
import org.koin.core.module.Module
import survey.QualtricsInitializer
import analytics3.AnalyticsTracker

internal class AnalyticsModuleBlock(
    private val version: String,
    private val anonymousId: String,
    private val userId: String?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<DataStoreManager>(definition = DataStoreManagerDefinition)
        module.factory<CoroutineDispatchers>(definition = CoroutineDispatchersDefinition)
        module.factory<CoroutineScopes>(definition = CoroutineScopesDefinition)
        module.single<QualtricsInitializer>(definition = QualtricsInitializerDefinition)
        // This definition resolves EventTracker when it is first requested, so the EventTracker
        // binding below must be loaded in the same container.
        module.single<AnalyticsTracker>(definition = MadMetricsTrackerDefinition)
        module.single<EventTracker>(definition = EventTrackerDefinition(version, anonymousId, userId))
    }
}
