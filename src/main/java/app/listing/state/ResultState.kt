/*
 * Result of loading listings: an error with optional code and message, empty, or data.
 */
package app.listing.state

import app.listings.ListingsData

sealed class ResultState {
    data class GenericError(
        val code: Int? = null,
        val error: String? = null,
    ) : ResultState()

    object Empty : ResultState()
    data class Success(val data: ListingsData) : ResultState()
}
