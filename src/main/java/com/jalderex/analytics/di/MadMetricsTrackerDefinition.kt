/*
 * Koin definition that wraps the EventTracker resolved from the scope in a MadMetricsTracker. As
 * singletons, both share a single EventTracker instance.
 */
package com.jalderex.analytics.di

import app.metrics.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics3.MadMetricsTracker

internal object MadMetricsTrackerDefinition : (Scope, ParametersHolder) -> MadMetricsTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MadMetricsTracker {
        val madMetrics = scope.get<EventTracker>()
        return MadMetricsTracker(madMetrics)
    }
}
