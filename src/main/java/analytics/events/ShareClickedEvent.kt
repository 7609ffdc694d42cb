/*
 * Describes the click analytics event for sharing a listing, exposing the listing ID, business
 * type, share type and screen as params. Unlike the fixed-category events, the page category here
 * is a constructor argument, and it drives both the reported category and the screen param.
 */
package analytics.events

import app.common.Version
import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.BusinessType

class ShareClickedEvent(
    private val listingId:String?,
    private val businessType: BusinessType,
    private val type: String?,
    private val pageCategory: PageCategory
) : PageEvent() {
    private val schemaVersion: Version = Version(2, 5)
    private val eventName: String = "ShareClicked"
    private val eventType: String = "CLICK"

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

    override val params: Map<String, Any?> get() {
        // The same pageCategory fills both category and screen, so the two always agree.
        return mapOf(
            "listing_id" to listingId,
            "business_type_context" to businessType.value,
            "screen" to pageCategory.value,
            "type" to type
        )
    }

    override val version: Version get() {
        return schemaVersion
    }


}
