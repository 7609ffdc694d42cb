/*
 * Koin module creating a new ListingDetailViewModel and a new ListingAnalytics on each request,
 * with constructor arguments resolved by type.
 */
package br.com.jalrelix.imoveis.di

import providers.AnalyticsProvider
import app.listeners.ListingDetailViewModel
import listing.ListingAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

object LegacyPDPModule {
    val module: Module = module {
        factory {
            ListingDetailViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        // Registered under AnalyticsProvider, so consumers request that type rather than
        // ListingAnalytics.
        factory<AnalyticsProvider> {
            ListingAnalytics(get(), get(), get())
        }
    }
}
