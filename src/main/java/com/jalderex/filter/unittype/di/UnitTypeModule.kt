/*
 * Koin module that registers UnitTypeSelectionViewModel so fragments can obtain it through
 * view-model injection.
 */
package com.jalderex.filter.unittype.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unittype.UnitTypeSelectionViewModel

object UnitTypeModule {

    val module: Module = module {
        viewModel { UnitTypeSelectionViewModel() }
    }
}
