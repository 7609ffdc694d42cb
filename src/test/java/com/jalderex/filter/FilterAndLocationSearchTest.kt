/*
 * Checks that DefaultFilter.saveLocalFilterRule replaces a saved filter with the default one.
 * Every test gets a fresh server and Koin graph. The test fetches the filter rules, saves bedrooms
 * and a price ceiling, runs the reset, and reads the stored params back through
 * LoadFilterParamsInteractor.
 */
package com.jalderex.filter

import com.jalderex.core.startAlfredAgainst
import app.filter.DefaultFilter
import app.filter2.PriceSliderProvider
import backend.BackendServer
import com.jalderex.core.di.NetworkModuleImpl
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.extensions.bedrooms
import com.jalderex.core.domain.entity.filters.extensions.priceMax
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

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

    @Test
    fun clearResetsToTheDefaultFilter() {
        val koin = GlobalContext.get()
        val load = koin.get<LoadFilterParamsInteractor>()
        // Fetches the rules once, blocking on the Single, so the saved default can be compared
        // with the last entry.
        val rules = koin.get<FilterRulesInteractor>().execute(true).blockingGet()
        koin.get<SaveFilterParamsInteractor>().execute(
            FilterParams.Builder().withFilterValues(mapOf("bedrooms" to "3", "priceMax" to "900")).build()
        )

        // DefaultFilter's two dependencies are resolved from Koin by type.
        DefaultFilter(koin.get(), koin.get()).saveLocalFilterRule()

        val saved = load.execute()!!
        // Trace: bedrooms 3 and priceMax 900 both read back as 0, the only rule left is the last
        // one fetched, and no business type is set.
        assertEquals(0, saved.bedrooms())
        assertEquals(0, saved.priceMax())
        assertEquals(listOf(rules.last()), saved.filterRules)
        assertNull(saved.businessType)
        // With nothing saved the price slider falls back to its sale ceiling.
        assertEquals(3150000, PriceSliderProvider(load).getSuggestionState().rangeValues.second)
    }
}
