/*
 * Builds page-analytics events for the listing flow. Each constructor sets the event name,
 * referrer, version, category and params map once, and the private setters keep these fixed
 * afterwards. The first constructor describes a rendered showcase with its listings, actions and
 * pagination. The second describes a negotiation click on the listing detail page.
 */
package analytics2

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.NegotiationClickedAction
import search.model.Pagination
import search.model.Showcase
import app.common.Version

class ListingEvent : PageEvent {
    constructor(
        pageCategory: PageCategory,
        showcase: Showcase,
        listingIds: List<String>,
        actions: List<Action>,
        pagination: Pagination
    ) {
        this.name = "ShowcaseRendered"
        this.referrer = "PAGEVIEW"
        this.version = Version(7, 5)
        this.category = pageCategory
        // Showcase and pagination are flattened through toMap() and each action is reduced to its
        // value, so params holds plain values instead of model objects.
        this.params = mapOf(
            "showcase" to showcase.toMap(),
            "listing_ids" to listingIds,
            "actions" to actions.map { it.value },
            "pagination" to pagination.toMap()
        )
    }

    constructor(
        listingId: String,
        advertiserId: String,
        negotiationClickedAction: NegotiationClickedAction,
        listingIds: List<String>
    ) {
        this.name = "NegotiationClicked"
        this.referrer = "CLICK"
        this.version = Version(1, 5)
        this.category = PageCategory.LISTING_DETAIL_PAGE
        this.params = mapOf(
            "listing_id" to listingId,
            "advertiser_id" to advertiserId,
            "action" to negotiationClickedAction.value,
            "errors" to listingIds
        )
    }

    override var name: String
        private set
    override var referrer: String
        private set
    override var version: Version
        private set
    /**
     * Extras is always null here, so params carries all event data.
     */
    override val extras: Map<String, Any>?
        get() = null
    override lateinit var params: Map<String, Any>
        private set
    override var category: PageCategory
        private set
}
