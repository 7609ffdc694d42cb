/*
 * Builds the FilterViewModel for the Koin factory binding and hands it the tracker given at
 * construction; the scope and parameters are ignored.
 */
package com.jalderex.filter.orchestrator

import app.filter3.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking2.EventTracker

class OrchestratorFactoryDefinition (val repository: EventTracker): (Scope, ParametersHolder) -> FilterViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) : FilterViewModel {
        return FilterViewModel(trackingState = repository)
    }
}
