/*
 * Builds the Koin module block for the proposal feature. The caller's repositories, UI provider,
 * scheduler and screen object are captured and exposed as factories, and two view models are
 * assembled from those bindings. The returned block runs later, when Koin applies it to a Module.
 * The view model definitions then pull their dependencies at resolution time, so every binding
 * they need must be declared in this block or elsewhere in the graph.
 */
package com.jalderex.proposal.di

import androidx.compose.material.Colors
import com.jalderex.proposal.ProposalCardViewModel
import com.jalderex.proposal.model.ListingDetail
import com.jalderex.rentalsscheduler.utils.CoroutineContextProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import proposal.ProposalRepository
import proposal.ProposalScreen
import proposal.ProposalUi
import proposal.ReminderScheduler
import integration.UserPreferencesRepository
import app.proposal.ProposalViewModel

/**
 * Returns a module definition block. Nothing is registered until Koin invokes it on a Module.
 */
internal fun proposalModuleDefinitions(
    colors: Colors,
    proposalRepository: ProposalRepository,
    userPreferencesRepository: UserPreferencesRepository,
    transactionComposableResourceProvider: ProposalUi,
    navigationProvider: ReminderScheduler,
    analyticsRepository: ProposalScreen
): Module.() -> Unit {
    return fun Module.() {
        // These factories return the captured arguments, so every lookup yields the same instance
        // despite factory scope.
        factory<Colors> { colors }
        factory<ProposalRepository> { proposalRepository }
        factory<UserPreferencesRepository> { userPreferencesRepository }
        factory<ProposalUi> {
            transactionComposableResourceProvider
        }
        factory<ReminderScheduler> {
            navigationProvider
        }
        // Unlike the bindings above, each resolution constructs a new CoroutineContextProvider.
        factory<CoroutineContextProvider> {
            CoroutineContextProvider()
        }
        factory<ProposalScreen> {
            analyticsRepository
        }
        // ProposalViewModel is constructed on each request from the bindings above. The
        // CoroutineContextProvider is a fresh one each time, and the rest are the captured
        // objects.
        viewModel {
            ProposalViewModel(
                proposalRepository = this.get<ProposalRepository>(),
                navigationProvider = this.get<ReminderScheduler>(),
                userPreferencesRepository = this.get<UserPreferencesRepository>(),
                coroutineProvider = this.get<CoroutineContextProvider>(),
                analyticsRepository = get<ProposalScreen>(),
            )
        }
        // The caller must pass a ListingDetail as a parameter when requesting this view model. It
        // is destructured from the parameters, and resolution fails without it.
        viewModel { (listingDetail: ListingDetail) ->
            ProposalCardViewModel(
                proposalRepository = this.get<ProposalRepository>(),
                userRepository = this.get<UserPreferencesRepository>(),
                navigationProvider = this.get<ReminderScheduler>(),
                coroutineProvider = this.get<CoroutineContextProvider>(),
                listingDetail = listingDetail,
            )
        }
    }
}
