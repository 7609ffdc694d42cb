/*
 * Reports which listings a result page rendered, together with the filter and pagination used,
 * under the result page category with a pageview referrer. Optional expanded-result data is passed
 * through params.
 */
package analytics.events

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import app.common.Version
import search.model.ExpandedResultsOnPage
import search.model.Filter
import search.model.Pagination

class RankingDeduplicationRenderedEvent(
    private val filter: Filter,
    private val listingIds: List<String>,
    private val pagination: Pagination,
    private val expandedResults: List<ExpandedResultsOnPage?>? = null,
    private val expandedResultsAvailableTypes: List<String>? = null
) : PageEvent() {

    override val name = "RankingDeduplicationRendered"
    override val referrer = "PAGEVIEW"
    override val category = PageCategory.RESULT_PAGE
    private val defaulterResults: List<String>? = null
    /**
     * expanded_results_on_page is null when the list is null, and a null element inside the list
     * stays null instead of being mapped. defaulter_results_on_page is always null because
     * defaulterResults is fixed at null.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "filter" to filter.toMap(),
            "listing_ids" to listingIds,
            "pagination" to pagination.toMap(),
            "expanded_results_on_page" to expandedResults?.map { it?.toMap() },
            "expanded_results_available_types" to expandedResultsAvailableTypes,
            "defaulter_results_on_page" to defaulterResults
        )

    override val extras: Map<String, Any>?
        get() = null
    override val version: Version = Version(2, 5)
}
