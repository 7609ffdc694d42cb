/*
 * Registers a Koin factory for FilterViewModel, so each resolution builds a new view model bound
 * to the given tracker.
 */
package com.jalderex.filter.orchestrator

import app.filter3.FilterViewModel
import org.koin.core.module.Module
import tracking2.EventTracker

class OrchestratorModuleDeclaration(val repository: EventTracker) : Function1<Module, Unit> {

    override fun invoke(p1: Module) {
        p1.factory<FilterViewModel>(definition = OrchestratorFactoryDefinition(repository))
    }
}
