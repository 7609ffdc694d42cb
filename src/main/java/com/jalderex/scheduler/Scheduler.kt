/*
 * Registers the host's dependencies with Koin in one call. init wraps them in SchedulerModule and
 * loads that module into the running Koin context, so it must run before any scheduler screen asks
 * for them.
 */
package com.jalderex.scheduler

import androidx.compose.material.Colors
import integration.AnalyticsRepository
import integration.NavigationProvider
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Entry point of the visit scheduler: the host hands it its repositories, navigation and colours,
 * which the scheduler's view models then resolve.
 */
object Scheduler {
    fun init(
        rentalsSchedulerRepository: RentalsSchedulerRepository,
        navigationProvider: NavigationProvider,
        colors: Colors,
        userPreferencesRepository: UserPreferencesRepository,
        analytics: AnalyticsRepository
    ) {
        // loadKoinModules adds to an already started global Koin application, so the host must
        // have called startKoin before init.
        loadKoinModules(
            module(
                moduleDeclaration = SchedulerModule(
                    colors,
                    rentalsSchedulerRepository,
                    userPreferencesRepository,
                    navigationProvider,
                    analytics
                )
            )
        )
    }
}
