/*
 * Koin module that registers BusinessTypeViewModel so screens can obtain it through Koin's
 * view-model injection.
 */
package com.jalderex.filter.orchestrator.di

import app.filter3.BusinessTypeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object OrchestratorModule {

    // Register Business Type View Model
    val module: Module = module {
        viewModel { BusinessTypeViewModel() }
    }
}
