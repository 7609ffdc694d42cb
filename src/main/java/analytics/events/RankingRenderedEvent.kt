/*
 * Describes the page-view analytics event sent when a results ranking is shown. It turns the
 * filter, listing IDs, pagination and optional expanded-result data into the key-value payload
 * that PageEvent readers get through params. Name, category, referrer and version come from fixed
 * private constants, so every instance reports the same metadata.
 */
package analytics.events

import app.common.Version
import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.RankingType
import search.model.ExpandedResultsOnPage
import search.model.Filter
import search.model.Pagination

class RankingRenderedEvent(
    val filter: Filter,
    val listingIds: List<String>,
    val pagination: Pagination,
    val expandedResults: List<ExpandedResultsOnPage?>? = null,
    val expandedResultsAvailableTypes: List<String>? = null
) : PageEvent() {
    private val rankingType: RankingType? = null
    private val defaulterResults: List<String>? = null
    private val schemaVersion: Version = Version(16, 5)
    private val eventName: String = "RankingRendered"
    private val eventType: String = "PAGEVIEW"
    private val pageCategory: PageCategory = PageCategory.RESULT_PAGE
    override val name: String get() {
        return eventName
    }

    override val category: PageCategory get() {
        return pageCategory
    }

    override val referrer: String get() {
        return eventType
    }

    override val extras: Map<String, Any>? get() {
        return null
    }

    /**
     * The map is rebuilt on each read. A null expandedResults gives a null value, and null entries
     * inside the list stay null, so [a, null] becomes [a.toMap(), null].
     */
    override val params: Map<String, Any?> get() {
        return mapOf(
            "filter" to filter.toMap(),
            "listing_ids" to listingIds,
            "pagination" to pagination.toMap(),
            "expanded_results_on_page" to expandedResults?.map { it?.toMap() },
            "expanded_results_available_types" to expandedResultsAvailableTypes,
            "defaulter_results_on_page" to defaulterResults,
            "ranking_type" to rankingType?.name
        )
    }

    override val version: Version get() {
        return schemaVersion
    }
}
