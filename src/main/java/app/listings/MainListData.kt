/*
 * Gathers what the main result list needs: listing card content, results, next-page scroll state,
 * total count and filters.
 */
package app.listings

import app.listing.ListingCardContent
import app.listing.state.PageLoadEvent

data class MainListData(
    val resourceProvider: ListingCardContent<JVMListing>?,
    val resultListings: ResultListings,
    val nextPageScrollState: PageLoadEvent,
    val totalResultCount: Int,
    val filterSelectionData: FilterSelectionData?,
)
