/*
 * Generic over the listing type T. load takes a page index and optional deduplication data, which
 * toDeduplicationData builds from a listing of any type, or null.
 */
package repository

import app.listing.state.ResultState
import app.listings.ResultListings
import com.jallelin.resultpage.domain.DeduplicationData

/**
 * Loads the result pages and marks the favorites of the listings of type T.
 */
interface ListingsRepository<T> {

    suspend fun load(pageIndex: Int, data: DeduplicationData?): ResultState

    fun toDeduplicationData(listing: Any): DeduplicationData?

    suspend fun mapFavorites(listings: List<T>, listingsHighlighted: List<T>): ResultListings
}
