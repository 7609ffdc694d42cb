package com.jalderex.filter.amenities.di

import app.amenities.AmenitiesViewModel2
import app.amenities.ui.AmenitiesFilterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import viewmodel.AmenitiesListViewModel
import org.koin.dsl.module

object AmenitiesModule {

    /**
     * The view models take no constructor arguments, so nothing else must be registered.
     */
    val amenitiesModule = module {
        viewModel { AmenitiesFilterViewModel() }
        viewModel { AmenitiesViewModel2() }
        viewModel { AmenitiesListViewModel() }
    }
}
