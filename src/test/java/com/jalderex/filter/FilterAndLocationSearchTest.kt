package com.jalderex.filter

import com.jalderex.core.startAlfredAgainst
import app.filter.DefaultFilter
import app.filter.mapping.SuggestionMapper
import app.filter2.BusinessTypeStateProvider
import app.filter2.PriceSliderProvider
import app.filter2.RoomCountsProvider
import backend.BackendServer
import br.com.jalrelix.imoveis.filter.repository.SuggestionRepositoryImpl
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.filter.businesstype.domain.BusinessType
import com.jalderex.filter.valueslider.domain.ValueSliderRentType
import filterimpl.FilterRulesStateProvider
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import remoteconfig.FilterRemoteConfigRepository
import remoteconfig.RemoteConfigValues

@RunWith(RobolectricTestRunner::class)
class FilterAndLocationSearchTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer(0)
        val baseUrl = "http://127.0.0.1:${backend.start()}/"
        startAlfredAgainst(baseUrl, "glossary_ZAP.json")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        System.clearProperty(NetworkModuleImpl.BASE_URL_PROPERTY)
    }

    private fun suggestionRepository(): SuggestionRepositoryImpl {
        val koin = GlobalContext.get()
        // The remote flag off: suggestions come from the search-location API.
        val remoteConfig = object : RemoteConfig() {
            override val config = RemoteConfigValues(emptyMap())
            override fun observeConfig(): Single<RemoteConfigValues> = Single.just(config)
            override fun fetch(onSuccess: (RemoteConfigValues) -> Unit, onError: (Exception) -> Unit) {}
            override fun activate() {}
        }
        return SuggestionRepositoryImpl(
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            FilterRemoteConfigRepository(remoteConfig)
        )
    }

    @Test
    fun appliedChoicesAreSavedAndTheSelectorsStartFromThem() {
        val koin = GlobalContext.get()
        val load = koin.get<LoadFilterParamsInteractor>()
        val apartment = koin.get<FilterRulesInteractor>().execute(true).blockingGet()
            .first { it.name == "Apartamento" }
        val moema = runBlocking { suggestionRepository().search("Moema") }.first()

        // What the selectors hand over on Apply: rent, an apartment, two bedrooms, a price range
        // with the condo fee, and a place.
        val params: FilterParams = FilterParams.Builder()
            .withFilterValues(
                mapOf(
                    "business" to BusinessType.RENTAL.value,
                    "listingType" to "USED",
                    "bedrooms" to "2",
                    "priceMin" to "1000",
                    "rentalTotalPriceMax" to "2500"
                )
            )
            .withFilterRules(listOf(apartment))
            .withSuggestions(listOf(SuggestionMapper.toSuggestion(moema)))
            .build()
        koin.get<SaveFilterParamsInteractor>().execute(params)

        val saved = load.execute()!!
        assertEquals("RENTAL", saved.businessType)
        assertEquals(2, saved.bedrooms())
        assertEquals("APARTMENT", saved.toQueryMap()["unitTypes"])
        assertEquals(listOf("Moema"), saved.suggestions.map { it.title })

        assertEquals(1, BusinessTypeStateProvider(load, flavor = "zap").resolveState().selection)
        // The zapAluguel flavor is locked on rent whatever was saved.
        assertTrue(BusinessTypeStateProvider(load, flavor = "zapAluguel").resolveState().lockSelection)
        assertEquals(2, RoomCountsProvider(load).getCounts()["bedrooms"])
        val price = PriceSliderProvider(load).getSuggestionState()
        assertEquals(BusinessType.RENTAL, price.businessType)
        assertEquals(Pair(1000, 2500), price.rangeValues)
        assertEquals(ValueSliderRentType.RENT_AND_CONDO_FEE, price.valueSliderRentType)

        val unitTypes = runBlocking {
            FilterRulesStateProvider(koin.get(), load).getUnitTypes(BusinessType.RENTAL)
        }
        assertTrue(unitTypes.single { it.title == "Apartamento" }.isSelected)
        assertFalse(unitTypes.single { it.title == "Casa" }.isSelected)
    }

    @Test
    fun clearResetsToTheDefaultFilter() {
        val koin = GlobalContext.get()
        val load = koin.get<LoadFilterParamsInteractor>()
        val rules = koin.get<FilterRulesInteractor>().execute(true).blockingGet()
        koin.get<SaveFilterParamsInteractor>().execute(
            FilterParams.Builder().withFilterValues(mapOf("bedrooms" to "3", "priceMax" to "900")).build()
        )

        DefaultFilter(koin.get(), koin.get()).saveLocalFilterRule()

        val saved = load.execute()!!
        assertEquals(0, saved.bedrooms())
        assertEquals(0, saved.priceMax())
        assertEquals(listOf(rules.last()), saved.filterRules)
        assertNull(saved.businessType)
        // With nothing saved the price slider falls back to its sale ceiling.
        assertEquals(3150000, PriceSliderProvider(load).getSuggestionState().rangeValues.second)
    }
}
