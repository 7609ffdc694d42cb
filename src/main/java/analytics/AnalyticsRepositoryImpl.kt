/*
 * Turns result-page listing views and open or close actions into a single page-actions call on the
 * tracker, always named "RESULT PAGE". Both public methods reduce their listings to ids before
 * calling track.
 */
package analytics

import analytics3.AnalyticsTracker
import app.helpers.ApiUtils.trackPageActions
import app.listings.ResultListing
import app.listings.ResultListings
import com.jalderex.madmetrics.model.consumers.Action
import com.jallelin.resultpage.domain.ActionType
import config.Constants
import repository.AnalyticsListingsRepository

/** Sends the result page's listings, as shown and as acted on, as showcase events. */
class AnalyticsRepositoryImpl(private val tracker: AnalyticsTracker) : AnalyticsListingsRepository<ResultListing> {

    override fun trackListingsView(resultListings: ResultListings, currentPage: Int, totalCount: Int) {
        // Listings that are not ResultListing are skipped, and a view carries no action.
        track(resultListings.listings.mapNotNull { (it as? ResultListing)?.id }, emptyList(), currentPage, totalCount)
    }

    override fun trackListingsAction(listings: List<ResultListing>, currentPage: Int, totalCount: Int, actionType: ActionType) {
        // Every action type other than OPEN is reported as CLOSED.
        val action = if (actionType == ActionType.OPEN) Action.OPENED else Action.CLOSED
        track(listings.map { it.id }, listOf(action), currentPage, totalCount)
    }

    private fun track(listingIds: List<String>, actions: List<Action>, currentPage: Int, totalCount: Int) {
        // Ceiling division: with a page size of 20, 45 listings give (45 + 19) / 20 = 3 pages, and
        // 0 listings give 0 pages.
        val pages = (totalCount + Constants.LISTINGS_PER_PAGE - 1) / Constants.LISTINGS_PER_PAGE
        tracker.trackPageActions(null, null, "RESULT PAGE", null, listingIds, actions, currentPage, totalCount, pages, null)
    }
}
