/*
 * Outcomes of a listing refresh: idle, refreshed listings, or a StateError.
 */
package app.listing.state

import app.listings.ResultListings

sealed class ListingRefreshEvent {
    object Idle : ListingRefreshEvent()
    data class OnListingRefreshed(val resultListings: ResultListings) : ListingRefreshEvent()
    data class OnListingRefreshedError(val stateError: StateError) : ListingRefreshEvent()
}
