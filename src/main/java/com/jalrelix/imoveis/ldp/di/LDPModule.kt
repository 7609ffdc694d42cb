/*
 * Registers the listing-detail screen's dependencies in a Koin module, binding each interface to
 * the implementation built here. Most bindings are factories, so each injection builds a fresh
 * instance whose constructor arguments Koin resolves by type through get(). Only FavoritesManager
 * is a single shared instance. The resource providers, repositories, navigator and proposal parts
 * bound here are then supplied wherever those interfaces are requested.
 */
package com.jalrelix.imoveis.ldp.di

import com.jalrelix.imoveis.ldp.repository.LDPRepositoryImpl
import com.jalrelix.imoveis.ldp.repository.RentalsSchedulerRepositoryImpl
import com.jalrelix.imoveis.ldp.resource.LDPComposableResourceProviderImpl
import com.jalrelix.imoveis.ldp.resource.LDPResourceProviderImpl
import favorites.FavoritesManager
import org.koin.android.ext.koin.androidContext
import provider.ResourceProvider
import ldp.AmenityRepository
import navigation.IntentNavigator
import provider.ComposableResourceProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import app.listing.navigation.ListingNavigator
import com.jalrelix.imoveis.ldp.repository.AnalyticsRepositoryImpl
import listing.UserInfoProvider
import integration.AnalyticsRepository
import integration.RentalsSchedulerRepository
import integration.UserPreferencesRepository
import br.com.jalrelix.imoveis.mvvmlive.proposal.ProposalRepositoryImpl
import br.com.jalrelix.imoveis.mvvmlive.proposal.TransactionComposableResourceProviderImpl
import proposal.ProposalRepository
import proposal.ProposalUi

object LDPModule {
    /**
     * Each factory or single call registers its definition on the module as the lambda runs; the
     * enclosing list only groups them.
     */
    val module: Module = module {
        listOf(
            factory<ComposableResourceProvider> {
                LDPComposableResourceProviderImpl(get(), get())
            },

            factory<ResourceProvider> {
                // androidContext() needs Koin to have been started with an Android context;
                // otherwise resolving this provider fails.
                LDPResourceProviderImpl(androidContext())
            },

            // One instance, so every screen observes the same favorite changes.
            single {
                // getAll() passes every definition Koin holds for the parameter's type, so ones
                // added in any loaded module are picked up without editing this line.
                FavoritesManager(getAll())
            },

            factory<AmenityRepository> {
                LDPRepositoryImpl(get())
            },

            factory<IntentNavigator> {
                ListingNavigator(get(), get())
            },

            factory<RentalsSchedulerRepository> {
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
                UserInfoProvider(get(), get(), get())
            },

            // The rental proposal card's own parts (ProposalCardLoader).
            factory<ProposalRepository> {
                ProposalRepositoryImpl(get(), get())
            },

            factory<ProposalUi> {
                TransactionComposableResourceProviderImpl()
            },
        )
    }
}
