/*
 * Builds page-analytics events for the negotiation and mortgage flow, with the event chosen by
 * which constructor is called. Passing a page category gives a negotiation detail render. Passing
 * only the two ids gives a negotiation render fixed to the listing detail page. Passing a nullable
 * listing id gives a mortgage click. Each constructor sets every property once, and the private
 * setters keep them fixed afterwards.
 */
package analytics2

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import app.common.Version

class NegotiationEvent : PageEvent {
    constructor(
        listingId: String,
        advertiserId: String,
        pageCategory: PageCategory
    ) {
        this.name = "NegotiationDetailRendered"
        this.referrer = "PAGEVIEW"
        this.version = Version(1, 5)
        this.category = pageCategory
        this.params = mapOf(
            "listing_id" to listingId,
            "advertiser_id" to advertiserId
        )
    }

    constructor(
        listingId: String,
        advertiserId: String
    ) {
        this.name = "NegotiationRendered"
        this.referrer = "PAGEVIEW"
        this.version = Version(1, 5)
        this.category = PageCategory.LISTING_DETAIL_PAGE
        this.params = mapOf(
            "listing_id" to listingId,
            "advertiser_id" to advertiserId
        )
    }

    constructor(
        pageCategory: PageCategory,
        listingId: String?
    ) {
        this.name = "MortgageClicked"
        this.referrer = "CLICK"
        this.version = Version(1, 5)
        this.category = pageCategory
        // A null listing id becomes an empty string because params is typed Map<String, Any> and
        // cannot hold null.
        this.params = mapOf(
            "listing_id" to (listingId ?: ""),
            "action" to Action.CLICK
        )
    }

    override var name: String
        private set
    override var referrer: String
        private set
    override var version: Version
        private set
    override val extras: Map<String, Any>?
        get() = null
    override lateinit var params: Map<String, Any>
        private set
    override var category: PageCategory
        private set
}
