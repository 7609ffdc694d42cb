package com.jalderex.filter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listing.state.ListingRefreshEvent
import app.listings.ResultListing
import app.listings.ResultListings
import backend.BackendServer
import br.com.jalrelix.imoveis.filter.di.FilterModule
import br.com.jalrelix.imoveis.filter.view.FilterActivity
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import br.com.jalrelix.imoveis.resultpage.repository.ListingsRepositoryImpl
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tabs.TabLayout
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.startAlfredAgainst
import com.jalderex.filter.amenities.di.AmenitiesModule
import com.jalderex.filter.autocomplete.di.AutoCompleteModule
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionType
import com.jalderex.filter.orchestrator.di.OrchestratorModule
import com.jalderex.filter.ralvirex.RalviRexModule
import com.jalderex.filter.ralvirex.selector.LivingSpaceSelectorFragment
import com.jalderex.filter.unittype.di.UnitTypeModule
import com.jalderex.filter.unittype.view.selector.UnitTypeSelectorFragment
import com.jalderex.filter.valueslider.view.ValueSliderFragment
import com.jallelin.resultpage.SharedListingsViewModel
import com.jallelin.resultpage.domain.ActionType
import com.jallelin.resultpage.module.MainModule
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.FilterRemoteConfigRepository
import remoteconfig.RemoteConfigValues
import remoteconfig.di.RemoteConfigModule
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import repository.AnalyticsListingsRepository
import repository.ListingsRepository
import resources.R
import search.SearchRepository
import java.time.Duration

/**
 * The filter screen as MainActivity opens it: FilterActivity with the orchestrator stacking the
 * selectors that FilterModule's FilterFragmentFactory builds, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer(0)
        startAlfredAgainst("http://127.0.0.1:${backend.start()}/", "glossary_ZAP.json")
        // The area's modules as the start loads them; flavor, remote config and the result page's
        // repository stand as the app's own modules bind them.
        loadKoinModules(
            listOf(
                FilterModule.module, AutoCompleteModule.module, AmenitiesModule.amenitiesModule,
                UnitTypeModule.module, OrchestratorModule.module, RalviRexModule.module, MainModule.module,
                module {
                    single(named("flavor")) { "zap" }
                    single(named("IS_DEBUG_MODE")) { false }
                    single<RemoteConfig> { NoRemoteConfig() }
                    factory { FilterRemoteConfigRepository(get()) }
                    factory<ListingsRepository<*>> {
                        ListingsRepositoryImpl(get(), get(), get(), get(), get(), get(named("flavor")), get())
                    }
                    factory<AnalyticsListingsRepository<*>> { NoAnalytics() }
                }
            )
        )
        loadKoinModules(
            RemoteConfigModule().createModule(
                FirebaseAuth.getInstance(), FirebaseRemoteConfig.getInstance(), TaskExecutors.MAIN_THREAD
            )
        )
        // The local store outlives a test: start from no recent searches.
        GlobalContext.get().get<SearchRepository>().clear()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }

    private fun openFilter(): FilterActivity {
        val activity = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        idle()
        return activity
    }

    private inline fun <reified T : Fragment> FragmentActivity.selectors(): List<T> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>()

    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    private fun View.withText(text: String): View =
        descendants().first { it is TextView && it.text.toString() == text }

    private fun Activity.suggestionRows(): List<String> =
        findViewById<RecyclerView>(R.id.autocomplete_result_list).descendants()
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** Opens the place search from the location selector and types [text]. */
    private fun FilterActivity.searchPlace(text: String) {
        selectors<AutoCompleteFragment>().single().requireView()
            .findViewById<View>(R.id.autocomplete_btn_add_location).performClick()
        idle()
        findViewById<EditText>(R.id.edittext_suggestions).setText(text)
        // The search waits for 500 ms of no typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Ticks [name] in the unit-type dialog, once the unit types have loaded, and concludes. */
    private fun FilterActivity.chooseUnitType(name: String) {
        val unitTypeCard = selectors<UnitTypeSelectorFragment>().single().requireView()
        awaitUntil("the unit types") { unitTypeCard.findViewById<View>(R.id.pb_loading).visibility != View.VISIBLE }
        unitTypeCard.findViewById<View>(R.id.header_layout).performClick()
        idle()
        val dialogView = supportFragmentManager.findFragmentByTag("TAG")!!.requireView()
        (dialogView.withText(name) as CheckBox).performClick()
        dialogView.findViewById<View>(R.id.btn_unit_type_conclude).performClick()
        idle()
    }

    @Test
    fun rentAnApartmentBedroomsAPriceRangeAndAPlaceAppliedAreSavedAndListed() {
        val activity = openFilter()

        // Rent
        activity.findViewById<TabLayout>(R.id.tl_business_type).getTabAt(1)!!.select()
        idle()

        // An apartment, from the unit-type dialog
        activity.chooseUnitType("Apartamento")

        // Three bedrooms (the stand-in's rental apartments have one or three)
        activity.selectors<LivingSpaceSelectorFragment>().single()
            .radioGroups.getValue("bedrooms").findViewById<RadioButton>(R.id.radio3).performClick()

        // From 6,000 to 7,000 on the rent steps (0, 200, …, 4,500, 5,000, 6,000, 7,000, …)
        val price = activity.selectors<ValueSliderFragment>()
            .single { it.arguments?.getString("valueSliderQualifier") == "PRICE" }
        price.requireView().findViewById<RangeSlider>(R.id.slider_value).values = listOf(16f, 17f)

        // A place: typing shows the stand-in's matching suggestions, the chosen one is kept
        activity.searchPlace("Moem")
        awaitUntil("the suggestions") { "Moema" in activity.suggestionRows() }
        assertFalse("Pinheiros" in activity.suggestionRows())
        activity.findViewById<RecyclerView>(R.id.autocomplete_result_list).withText("Moema").let {
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        idle()
        assertEquals(listOf("Moema"), GlobalContext.get().get<SearchRepository>().getRecentSearch().map { it.title })

        activity.findViewById<View>(R.id.btn_apply).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = GlobalContext.get().get<LoadFilterParamsInteractor>().execute()!!
        val query = saved.toQueryMap()
        assertEquals("RENTAL", saved.businessType)
        assertEquals("APARTMENT", query["unitTypes"])
        assertEquals(3, saved.bedrooms())
        assertEquals("6000", query["priceMin"])
        assertEquals("7000", query["priceMax"])
        assertEquals(listOf("Moema"), saved.suggestions.map { it.title })

        // The result list asks for those params: the one rental apartment with three bedrooms in
        // Moema between 6,000 and 7,000.
        val results = GlobalContext.get().get<SharedListingsViewModel>()
        results.initialLoad()
        awaitUntil("the result list") { results.listingsState.value != ListingRefreshEvent.Idle }
        val listed = (results.listingsState.value as ListingRefreshEvent.OnListingRefreshed)
            .resultListings.listings.map { (it as ResultListing).id }
        assertEquals(listOf("2500000004"), listed)
    }

    @Test
    fun anEmptySearchTextShowsTheRecentSearchesOnly() {
        GlobalContext.get().get<SearchRepository>().save(
            SuggestionItem(title = "Moema", subtitle = "São Paulo - SP", type = SuggestionType.NEIGHBORHOOD, refId = "moema")
        )
        val activity = openFilter()

        activity.searchPlace("")

        val rows = activity.suggestionRows()
        assertTrue(rows.toString(), "Buscas recentes" in rows)
        assertTrue(rows.toString(), "Moema" in rows)
        assertFalse(rows.toString(), rows.any { it == "Bairros" || it == "Cidades" })

        // Fewer than three letters do not search either.
        activity.findViewById<EditText>(R.id.edittext_suggestions).setText("Mo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(rows, activity.suggestionRows())
    }

    @Test
    fun clearResetsEverySelectorAndApplyThenSavesTheDefaultFilter() {
        GlobalContext.get().get<SaveFilterParamsInteractor>().execute(FilterParams.Builder("SALE").build<FilterParams>())
        val activity = openFilter()
        activity.chooseUnitType("Casa")
        val living = activity.selectors<LivingSpaceSelectorFragment>().single()
        living.radioGroups.getValue("bedrooms").findViewById<RadioButton>(R.id.radio3).performClick()

        activity.findViewById<View>(R.id.btn_clear).performClick()
        idle()
        activity.findViewById<View>(R.id.btn_apply).performClick()

        val saved = GlobalContext.get().get<LoadFilterParamsInteractor>().execute()!!
        assertEquals("SALE", saved.businessType)
        assertEquals(0, saved.bedrooms())
        assertTrue(saved.filterRules.isNullOrEmpty())
        assertTrue(saved.suggestions.isNullOrEmpty())
    }

    private class NoRemoteConfig : RemoteConfig() {
        override val config = RemoteConfigValues(emptyMap())
        override fun observeConfig(): Single<RemoteConfigValues> = Single.just(config)
        override fun fetch(onSuccess: (RemoteConfigValues) -> Unit, onError: (Exception) -> Unit) = Unit
        override fun activate() = Unit
    }

    private class NoAnalytics : AnalyticsListingsRepository<Any> {
        override fun trackListingsView(resultListings: ResultListings, currentPage: Int, totalCount: Int) = Unit
        override fun trackListingsAction(listings: List<Any>, currentPage: Int, totalCount: Int, actionType: ActionType) = Unit
    }
}
