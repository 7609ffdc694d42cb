/*
 * Registers collaborators and two view models into a Koin module when this object is invoked as a
 * function. Each factory for a constructor-supplied value returns that same held object on every
 * lookup. The view model definitions resolve every argument by type with get(), so they depend on
 * the matching types being registered in the module or graph.
 */
package com.jalderex.scheduler

import androidx.compose.material.Colors
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import com.jalderex.rentalsscheduler.ui.RentalsCardViewModel
import com.jalderex.rentalsscheduler.ui.RentalsSchedulerViewModel
import integration.AnalyticsRepository
import integration.NavigationProvider
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

class SchedulerModule(
    private val colors: Colors,
    private val rentalsSchedulerRepository: RentalsSchedulerRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val navigationProvider: NavigationProvider,
    private val analytics: AnalyticsRepository,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            colors
        }

        module.factory {
            rentalsSchedulerRepository
        }

        module.factory {
            userPreferencesRepository
        }

        module.factory {
            navigationProvider
        }

        module.factory {
            analytics
        }

        // Unlike the captured values above, this builds a fresh provider on each resolution, so
        // each view model gets its own instance.
        module.factory {
            CoroutineContextProvider()
        }

        module.viewModel {
            RentalsSchedulerViewModel(
                rentalsSchedulerRepository = get(),
                navigationProvider = get(),
                contextProvider = get(),
                analytics = get(),
                userPreferencesRepository = get()
            )
        }

        module.viewModel {
            RentalsCardViewModel(
                schedulerRepository = get(),
                userRepository = get(),
                contextProvider = get(),
                navigationProvider = get()
            )
        }
    }
}
