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
    private val version: Version = Version(2, 5)
    private val eventName: String = "ShareClicked"
    private val eventType: String = "CLICK"

    override fun getName(): String {
        return eventName
    }

    /**
     * The caller supplies this, so one class covers shares from any page. The same value is also
     * sent as "screen" in the params.
     */
    override fun getCategory(): PageCategory {
        return pageCategory
    }

    /**
     * Returns the event type "CLICK".
     */
    override fun getReferrer(): String? {
        return eventType
    }

    override fun getExtras(): Map<String, Any>? {
        return null
    }

    override fun getParams(): Map<String, Any?> {
        return mapOf(
            "listing_id" to listingId,
            "business_type_context" to businessType.value,
            "screen" to pageCategory.value,
            "type" to type
        )
    }

    override fun getVersion(): Version {
        return version
    }


}
