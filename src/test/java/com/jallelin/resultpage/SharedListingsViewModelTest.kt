/*
 * Tests SharedListingsViewModel's sorting against a fresh BackendServer for each test. start
 * writes a 60-listing catalog to a temporary folder, starts the server on it and starts the core
 * against its URL. It then adds the result page's Koin bindings, with a remote config that holds
 * no values and an analytics repository that records viewed pages. Each test saves filter params,
 * takes a view model from Koin and calls initialLoad, and awaitLoad runs the main looper until
 * listingsState leaves Idle. stop undoes all of this, so the next test starts from nothing.
 */
package com.jallelin.resultpage

import com.jalderex.core.startAlfredAgainst
import android.os.Looper
import app.listing.state.ListingRefreshEvent
import app.listings.ResultListing
import app.listings.ResultListings
import backend.BackendServer
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.resultpage.repository.ListingsRepositoryImpl
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jallelin.resultpage.domain.ActionType
import com.jallelin.resultpage.module.MainModule
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigValues
import repository.AnalyticsListingsRepository
import repository.ListingsRepository
import java.nio.file.Files
import java.nio.file.Path

/**
 * The result list's view model over ListingsRepositoryImpl, with the core started as the app does
 * and the backend stand-in in-process, serving 60 listings, more than one page of 24.
 */
@RunWith(RobolectricTestRunner::class)
class SharedListingsViewModelTest {

    private lateinit var backend: BackendServer
    private lateinit var dataDir: Path
    /**
     * The pages that RecordingAnalytics receives from trackListingsView.
     */
    private val viewed = mutableListOf<Int>()

    @Before
    fun start() {
        dataDir = Files.createTempDirectory("results")
        // Prefix 25000, so the copies are numbered 25000100 upward.
        val catalog = sixtyListings(dataDir, "25000")
        Files.write(dataDir.resolve("listings.json"), catalog.toString().toByteArray())
        backend = BackendServer(0, dataDir)
        backend.start()
        val url = backend.baseUrl()

        startAlfredAgainst(url, "glossary/v2/glossary_ZAP.json")
        // The result page's bindings, as ResultPageModule makes them; analytics is recorded here.
        loadKoinModules(listOf(MainModule.module, module {
            single(named("flavor")) { "zap" }
            single<RemoteConfig> { NoRemoteConfig() }
            // A factory, so each resolution builds its own repository; only the flavor string
            // needs a qualifier, and the other arguments are resolved by type.
            factory<ListingsRepository<*>> {
                ListingsRepositoryImpl(get(), get(), get(), get(), get(), get(named("flavor")), get())
            }
            factory<AnalyticsListingsRepository<*>> { RecordingAnalytics(viewed) }
        }))
    }

    @After
    fun stop() {
        // Koin stops first, then the base URL property is cleared, then the server stops, so the
        // next test's start begins with an empty context.
        stopKoin()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Shortens the generic build call so the filters read as build().
     */
    private fun FilterParams.Builder.build(): FilterParams = build<FilterParams>()

    /**
     * Looked up from Koin on each call; the test takes a second view model so its load starts from
     * the price filter.
     */
    private fun viewModel(): SharedListingsViewModel = GlobalContext.get().get()

    /** Runs the main looper until the initial load has answered. */
    private fun SharedListingsViewModel.awaitLoad(): ListingRefreshEvent {
        val end = System.currentTimeMillis() + 20_000
        // Loops while the state is still Idle, for up to 20 seconds; on timeout Idle is returned,
        // and the cast in ids() then fails.
        while (listingsState.value == ListingRefreshEvent.Idle && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return listingsState.value
    }

    /**
     * Throws ClassCastException unless the load succeeded.
     */
    private fun ListingRefreshEvent.ids() =
        (this as ListingRefreshEvent.OnListingRefreshed).resultListings.listings.map { (it as ResultListing).id }

    @Test
    fun sortByPriceReordersTheRequest() {
        val save = GlobalContext.get().get<SaveFilterParamsInteractor>()
        save.execute(FilterParams.Builder("SALE").build())
        // Loaded first with the default order, for comparison with the sorted result.
        val byRelevance = viewModel().apply { initialLoad() }.awaitLoad().ids()

        // The saved filter is replaced with ascending price before the second view model loads.
        save.execute(
            FilterParams.Builder("SALE")
                .orderBy(FilterParams.OrderType.PRICE, FilterParams.OrderMethod.ASC).build()
        )
        val model = viewModel()
        model.initialLoad()
        val state = model.awaitLoad() as ListingRefreshEvent.OnListingRefreshed
        // Keeps only the price's digits, so "R$ 1.350.000" becomes 1350000; !! requires every
        // listing to have a price.
        val prices = state.resultListings.listings.map {
            (it as ResultListing).pricingInfo.price!!.filter(Char::isDigit).toLong()
        }

        // Sorted prices show that the order reached the server, and a different id list shows the
        // sort changed the result.
        assertEquals(prices.sorted(), prices)
        assertTrue(byRelevance != state.ids())
    }

    /**
     * Holds empty values: fetch and activate do nothing, and observeConfig emits the same empty
     * config at once.
     */
    private class NoRemoteConfig : RemoteConfig() {
        override val config = RemoteConfigValues(emptyMap())
        override fun observeConfig(): Single<RemoteConfigValues> = Single.just(config)
        override fun fetch(onSuccess: (RemoteConfigValues) -> Unit, onError: (Exception) -> Unit) = Unit
        override fun activate() = Unit
    }

    /**
     * Records only the page of each view; action tracking is ignored.
     */
    private class RecordingAnalytics(val pages: MutableList<Int>) : AnalyticsListingsRepository<Any> {
        override fun trackListingsView(resultListings: ResultListings, currentPage: Int, totalCount: Int) {
            pages += currentPage
        }

        override fun trackListingsAction(listings: List<Any>, currentPage: Int, totalCount: Int, actionType: ActionType) = Unit
    }
}
