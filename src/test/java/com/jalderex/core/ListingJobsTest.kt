/*
 * Runs the search jobs against the class-wide server from CoreJobTestBase, taking the first
 * emission of each Flow inside runBlocking. The second test saves a suggestion and reads it back
 * through the same Koin graph, all within one test.
 */
package com.jalderex.core

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.interactor.listing.GetListingsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The search screens' jobs: listings with filters, location suggestions. */
class ListingJobsTest : CoreJobTestBase() {

    @Test
    fun searchListingsWithFilterParams() {
        // withSize(5) limits the page, so the test allows at most five listings, and each
        // listing's first bedrooms value must be at least 2.
        val params = FilterParams.Builder("RENTAL").withBedrooms(2).withSize(5).build<FilterParams>()

        val search = runBlocking { get<GetListingsInteractor>().execute(params).first() }

        assertTrue(search.listings.isNotEmpty())
        assertTrue(search.listings.all { it.bedrooms.first() >= 2 })
        assertTrue(search.listings.size <= 5)
    }

    @Test
    fun locationSuggestionsAndRecentSearchesSavedAndReadBack() {
        val params = LocationSuggestionParams.Builder().withQuery("Pinheiros").withBusiness("SALE")
            .build<LocationSuggestionParams>()

        val found = runBlocking { get<GetSearchLocationSuggestionsInteractor>().execute(params).first() }
        assertTrue(found.suggestions.isNotEmpty())

        val chosen = found.suggestions.first()
        get<SaveSuggestionInteractor>().execute(chosen)
        // After one save, the recent list holds only the chosen suggestion, which requires the
        // store to start empty for this test.
        assertEquals(listOf(chosen), get<GetRecentSearchedSuggestionsInteractor>().execute())
    }
}
