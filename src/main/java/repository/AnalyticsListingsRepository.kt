/*
 * Generic over the listing type T, so each result page can track its own listing model. Neither
 * call returns anything.
 */
package repository

import app.listings.ResultListings
import com.jallelin.resultpage.domain.ActionType

/**
 * Tracks the result pages shown and the same-property groups opened or closed.
 */
interface AnalyticsListingsRepository<T> {

    fun trackListingsView(resultListings: ResultListings, currentPage: Int, totalCount: Int)

    fun trackListingsAction(listings: List<T>, currentPage: Int, totalCount: Int, actionType: ActionType)
}
