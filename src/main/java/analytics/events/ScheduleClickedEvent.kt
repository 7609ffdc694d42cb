/*
 * Describes the click analytics event for a schedule action on a listing detail page, carrying
 * listing, advertiser, action and error data as the params payload. The metadata is fixed for the
 * class: name ScheduleClicked, CLICK as referrer, the listing detail category and schema 2.5.
 */
package analytics.events

import app.common.Version
import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.ScheduleAction

class ScheduleClickedEvent(
    val listingId: String?,
    val advertiserId: String?,
    val action: ScheduleAction,
    val errors: List<String>?
) : PageEvent() {
    private val schemaVersion: Version = Version(2, 5)
    private val eventName: String = "ScheduleClicked"
    private val eventType: String = "CLICK"
    private val pageCategory: PageCategory = PageCategory.LISTING_DETAIL_PAGE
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
     * Sends the action's value string rather than the enum itself. Null IDs or errors are kept as
     * null entries instead of being dropped.
     */
    override val params: Map<String, Any?> get() {
        return mapOf(
            "listing_id" to listingId,
            "advertiser_id" to advertiserId,
            "action" to action.value,
            "error" to errors
        )
    }

    override val version: Version get() {
        return schemaVersion
    }
}
