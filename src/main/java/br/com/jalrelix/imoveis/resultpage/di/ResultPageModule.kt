/*
 * Declares the Koin module for the result page. Every binding is a factory, so each injection
 * builds a new instance. Most bindings map an interface to an implementation, and constructor
 * arguments are resolved by type through get() when the binding is requested. Declaration order
 * does not matter, because nothing is resolved until something asks for it.
 * ListingsFragmentFactory, which the deduplication screen injects, pulls in six dependencies
 * resolved this way.
 */
package br.com.jalrelix.imoveis.resultpage.di

import analytics.AnalyticsRepositoryImpl
import app.listing.DeduplicationHandler
import app.navigation.NavigationHandler
import app.navigation2.NavigationActions
import app.navigation2.SnackbarErrorHandler
import app.resultpage.providers.DeduplicationNavigation
import app.resultpage.providers.InstantAppPromptProvider
import app.resultpage.providers.ResultPageProviders
import br.com.jalrelix.imoveis.provider.ResultPageAnalyticsProviderImpl
import instantapp.InstantAppActions
import navigation.ResultPageMessageProvider
import resultpage.ResultPageAnalyticsProvider
import br.com.jalrelix.imoveis.resultpage.repository.ListingCardResourceProviderImpl
import br.com.jalrelix.imoveis.resultpage.repository.ListingsRepositoryImpl
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import formatter.ListingFormatter
import syretix.ListingCardMapper
import mapper.ListingFormatterImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.listings.ResultListing
import norrimex.ListingCardRenderer
import repository.AnalyticsListingsRepository
import repository.ListingsRepository
import resultpage.ListingsFragmentFactory
import resultpage.ResultPageInteractors

/**
 * Koin definitions used by the result page.
 */
object ResultPageModule {

    val module = module {
        // Seven arguments are resolved by type in constructor order. The sixth is looked up under
        // the qualifier "flavor", which must be registered in some loaded module or resolution
        // fails at injection time.
        factory<ListingsRepository<ResultListing>> {
            ListingsRepositoryImpl(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(named("flavor")),
                get()
            )
        }

        factory<AnalyticsListingsRepository<ResultListing>> {
            AnalyticsRepositoryImpl(get())
        }

        factory<ListingCardRenderer> {
            ListingCardResourceProviderImpl()
        }

        // The factory returns ListingCardMapper itself as a value, so every request gets the same
        // object even though the binding is a factory.
        factory {
            ListingCardMapper
        }

        factory<ListingFormatter> {
            ListingFormatterImpl()
        }

        factory {
            GetLocalGlossaryInteractor(get())
        }

        // Its three arguments are resolved by type, which can include the interactor bound just
        // above.
        factory {
            ResultPageInteractors(get(), get(), get())
        }

        factory<NavigationHandler> { NavigationActions(get()) }

        factory<ResultPageAnalyticsProvider> { ResultPageAnalyticsProviderImpl(get(), get(), get()) }

        factory<ResultPageMessageProvider> { SnackbarErrorHandler() }

        factory<InstantAppPromptProvider> { InstantAppActions() }

        factory<DeduplicationHandler> { DeduplicationNavigation() }

        // Its five arguments are resolved by type and can be satisfied by the provider bindings
        // declared above it.
        factory { ResultPageProviders(get(), get(), get(), get(), get()) }

        factory {
            ListingsFragmentFactory(get(), get(), get(), get(), get(), get())
        }
    }
}
