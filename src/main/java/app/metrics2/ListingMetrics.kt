/*
 * Describes a click on a listing inside a showcase as a page event. The name and referrer are
 * fixed constants, the category comes from the caller, and params bundles the showcase and
 * pagination maps with the listing id and position. Every property is a getter, so params builds a
 * new map on each read.
 */
package app.metrics2

import app.analytics.pageview.PageEvent
import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory
import search.model.Pagination
import search.model.Showcase

internal class ListingMetrics(
    private val pageCategory: PageCategory,
    private val showcase: Showcase,
    private val listingId: String,
    private val listingPosition: Int,
    private val pagination: Pagination
) : PageEvent() {
    /**
     * The same Version(7, 5) is reported for every instance.
     */
    override val version: Version = Version(7, 5)

    override val name: String get() {
        return eventName
    }

    override val category: PageCategory get() {
        return pageCategory
    }

    /**
     * The referrer returns the event type "CLICK", not a page reference.
     */
    override val referrer: String get() {
        return eventType
    }

    override val params: Map<String, Any?> get() {
        return mapOf(
            SHOWCASE to showcase.toMap(),
            PAGINATION to pagination.toMap(),
            LISTING_ID to listingId,
            LISTING_POSITION to listingPosition
        )
    }

    /**
     * This event never sends extras.
     */
    override val extras: Map<String, Any>? get() {
        return null
    }

    /**
     * These are the keys used in params, plus the fixed event name and type.
     */
    companion object {
        private const val SHOWCASE = "showcase"
        private const val PAGINATION = "pagination"
        private const val LISTING_ID = "listing_id"
        private const val LISTING_POSITION = "listing_position"
        private const val eventType = "CLICK"
        private const val eventName = "ShowcaseClicked"
    }

}
