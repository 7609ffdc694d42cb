/*
 * Reports a click on a ranked result, always under the result page category with a click referrer.
 * params nests the filter and pagination as maps beside the listing id and its position.
 */
package analytics.events

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import app.common.Version
import search.model.Filter
import search.model.Pagination

class RankingClickedEvent(
    private val filter: Filter,
    private val listingId: String,
    private val action: Action? = null,
    private val listingPosition: Int,
    private val pagination: Pagination,
) : PageEvent() {

    override val name = "RankingClicked"
    override val referrer = "CLICK"
    override val category = PageCategory.RESULT_PAGE
    /**
     * These three are private and fixed at null with no setter, so their keys are always sent as
     * null.
     */
    private val expandedResultType: String? = null
    private val defaulterAdvertiser: String? = null
    private val stamps: List<String>? = null

    /**
     * A null action is sent as an empty string, not null, while the three fixed fields above go
     * out as null.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "filter" to filter.toMap(),
            "action" to (action?.value ?: ""),
            "listing_id" to listingId,
            "pagination" to pagination.toMap(),
            "listing_position" to listingPosition,
            "expanded_result_type" to expandedResultType,
            "defaulter_advertiser" to defaulterAdvertiser,
            "stamps" to stamps
        )

    /**
     * No extras are sent, and version is built from 16 and 5.
     */
    override val extras: Map<String, Any>?
        get() = null
    override val version: Version = Version(16, 5)
}
