/*
 * Declares a Koin module that makes a new DefaultLivingSpaceSource on every request and a
 * LivingSpaceDataSource view model built from that source and a living-space counts dependency.
 */
package com.jalderex.filter.ralvirex

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.ralvirex.DefaultLivingSpaceSource
import app.ralvirex.LivingSpaceSource
import viewmodels.LivingSpaceDataSource

internal object RalviRexModule {
    val module = module {
        factory<LivingSpaceSource> { DefaultLivingSpaceSource() }
        viewModel {
            LivingSpaceDataSource(
                livingSpaceSource = get(),
                livingSpaceCounts = get()
            )
        }
    }
}
