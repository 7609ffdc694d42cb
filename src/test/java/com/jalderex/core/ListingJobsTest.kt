package com.jalderex.core

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The search screens' jobs: listings with filters, one listing, location suggestions, saved filters. */
class ListingJobsTest : CoreJobTestBase() {

    @Test
    fun searchListingsWithFilterParamsAndSaveThem() {
        val params = FilterParams.Builder("RENTAL").withBedrooms(2).withSize(5).build<FilterParams>()

        val search = runBlocking { get<GetListingsInteractor>().execute(params, saveFilterParams = true).first() }

        assertTrue(search.listings.isNotEmpty())
        assertTrue(search.listings.all { it.bedrooms.first() >= 2 })
        assertTrue(search.listings.size <= 5)
        assertEquals(params.toQueryMap(), get<LoadFilterParamsInteractor>().execute()!!.toQueryMap())
    }

    @Test
    fun loadOneListing() {
        val listing = get<GetListingByIdInteractor>().execute("2500000001").blockingGet()

        assertEquals("2500000001", listing.id)
        assertEquals("a1", listing.advertiserId)
    }

    @Test
    fun locationSuggestionsAndRecentSearchesSavedAndReadBack() {
        val params = LocationSuggestionParams.Builder().withQuery("Pinheiros").withBusiness("SALE")
            .build<LocationSuggestionParams>()

        val found = runBlocking { get<GetSearchLocationSuggestionsInteractor>().execute(params).first() }
        assertTrue(found.suggestions.isNotEmpty())

        val chosen = found.suggestions.first()
        get<SaveSuggestionInteractor>().execute(chosen)
        assertEquals(listOf(chosen), get<GetRecentSearchedSuggestionsInteractor>().execute())
    }

    @Test
    fun saveAndLoadFilterParams() {
        val params = FilterParams.Builder("SALE").withPriceMax(500000).withPage(2).build<FilterParams>()

        get<SaveFilterParamsInteractor>().execute(params)

        assertEquals(params.toQueryMap(), get<LoadFilterParamsInteractor>().execute()!!.toQueryMap())
    }
}
