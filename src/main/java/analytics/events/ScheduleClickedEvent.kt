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
    private val version: Version = Version(2, 5)
    private val eventName: String = "ScheduleClicked"
    private val eventType: String = "CLICK"
    private val pageCategory: PageCategory = PageCategory.LISTING_DETAIL_PAGE
    override fun getName(): String {
        return eventName
    }

    override fun getCategory(): PageCategory {
        return pageCategory
    }

    /**
     * Returns the event type "CLICK", not a referring page.
     */
    override fun getReferrer(): String? {
        return eventType
    }

    override fun getExtras(): Map<String, Any>? {
        return null
    }

    /**
     * Every key is always present. Null ids or a null errors list are sent as null values, and the
     * whole list goes under the singular key "error".
     */
    override fun getParams(): Map<String, Any?> {
        return mapOf(
            "listing_id" to listingId,
            "advertiser_id" to advertiserId,
            "action" to action.value,
            "error" to errors
        )
    }

    override fun getVersion(): Version {
        return version
    }
}
