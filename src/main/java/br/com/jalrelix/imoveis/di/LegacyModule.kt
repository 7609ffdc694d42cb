/*
 * Declares a Koin module of the legacy screens' dependencies, each resolved by type through get()
 * when something asks for it. single entries are built once and shared for the container's life,
 * factory entries are built anew on every request, and viewModel entries are kept per ViewModel
 * owner. Definition order doesn't matter, since each get() is resolved only when its entry is
 * built. Every type asked for must have a binding in some loaded module.
 */
package br.com.jalrelix.imoveis.di

import android.app.ActivityManager
import android.content.Context
import app.binding.SuggestionsViewModel
import app.listeners.PdpInteractors
import app.memory.MemoryClassProbe
import app.search.DiscoverViewModel
import favorite.ui.FavoriteViewModel
import app.viewmodel4.AppViewModelFactory
import br.com.jalrelix.imoveis.internal.CoroutineContextProvider
import br.com.jalrelix.imoveis.mvvmlive.pdp.resources.ImovelBaseExtResourceProvider
import br.com.jalrelix.imoveis.notifications.providers.SalesForceNotificationProvider
import br.com.jalrelix.imoveis.util.DeepLinkHandler
import br.com.jalrelix.imoveis.util.InAppReview
import br.com.jalrelix.imoveis.util.UUIDVendingMachine
import br.com.jalrelix.imoveis.util.events.AnalyticsManager
import br.com.jalrelix.imoveis.util.events.AnalyticsTracking
import deleteaccount.DeleteAccountViewModel
import filter.viewmodel.FilterViewModelFactory
import instantapp.FilterParamsHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import notifications.NotificationProviders
import profile.ProfileViewModel
import remoteconfig.FilterRemoteConfigRepository
import storage.SharedPreferencesStore
import tracking.LeadTracker
import tracking.LeadTracking

/**
 * What the legacy screens inject and no other module binds.
 */
class LegacyModule {
    val module = module {
        // This build is the rentals app (Util.isZapAluguel()).
        single(named("flavor")) { "zapAluguel" }

        // getInstance is called once, on the first request for AnalyticsTracking; later requests
        // get that same object.
        single<AnalyticsTracking> { AnalyticsManager.getInstance() }

        single { SharedPreferencesStore(androidContext()) }

        single { UUIDVendingMachine(get()) }

        // The system service is cast to ActivityManager when the probe is first requested.
        single {
            MemoryClassProbe(androidContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        }

        factory { CoroutineContextProvider() }

        single { SalesForceNotificationProvider(get(), get()) }

        // The list holds the same shared SalesForceNotificationProvider instance that is bound
        // just above.
        single { NotificationProviders(listOf(get<SalesForceNotificationProvider>())) }

        factory { FilterRemoteConfigRepository(get()) }

        single<LeadTracking> { LeadTracker() }

        factory { ImovelBaseExtResourceProvider(androidContext()) }

        factory { FilterParamsHolder(get()) }

        // Nine constructor arguments, each resolved by its parameter type; a new PdpInteractors is
        // built on every request.
        factory { PdpInteractors(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        factory { DeepLinkHandler(get()) }

        factory { InAppReview(get(), get(), get()) }

        // Built on every request from the application plus eighteen dependencies resolved by type.
        factory {
            AppViewModelFactory(
                androidApplication(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }

        factory { FilterViewModelFactory(androidApplication(), get(), get(), get()) }

        // viewModel entries are retained per owner, unlike the single FavoriteViewModel below.
        viewModel { ProfileViewModel(get()) }

        viewModel { DiscoverViewModel(get(), get(), get(), get(), get(), get(), get()) }

        // One for all the listing carousels, which watch its favorite events.
        single { FavoriteViewModel(get(), get()) }

        viewModel { DeleteAccountViewModel(get(), get(), get()) }

        viewModel { SuggestionsViewModel(get(), get(), get(), get(), get()) }
    }
}
