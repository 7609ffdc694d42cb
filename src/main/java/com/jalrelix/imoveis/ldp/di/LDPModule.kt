package com.jalrelix.imoveis.ldp.di

import com.jalrelix.imoveis.ldp.repository.LDPRepositoryImpl
import com.jalrelix.imoveis.ldp.repository.RentalsSchedulerRepositoryImpl
import com.jalrelix.imoveis.ldp.resource.LDPComposableResourceProviderImpl
import ldp.AmenityRepository
import navigation.IntentNavigator
import mk.LDPComposableResourceProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import app.listing.navigation.ListingNavigator
import ul.AnalyticsRepositoryImpl
import ul.UserPreferencesRepositoryImpl
import zi.AnalyticsRepository
import zi.RentalsSchedulerRepository
import zi.UserPreferencesRepository

object LDPModule {
    /**
     * Each factory creates a new instance on every resolution. Each get() is resolved by the
     * constructor parameter's type, so every one of those types must be registered in a loaded
     * module or resolution fails at runtime.
     */
    val module: Module = module {
        listOf(
            factory<LDPComposableResourceProvider> {
                LDPComposableResourceProviderImpl(get(), get())
            },

            factory<AmenityRepository> {
                LDPRepositoryImpl(get())
            },

            factory<IntentNavigator> {
                ListingNavigator(get(), get())
            },

            factory<RentalsSchedulerRepository> {
                // Four separate dependencies are resolved here, in constructor parameter order.
                RentalsSchedulerRepositoryImpl(
                    get(),
                    get(),
                    get(),
                    get(),
                )
            },

            factory<AnalyticsRepository> {
                AnalyticsRepositoryImpl(get())
            },

            factory<UserPreferencesRepository> {
                UserPreferencesRepositoryImpl(get())
            },
        )
    }
}
