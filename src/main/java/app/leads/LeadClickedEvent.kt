/*
 * Describes a lead click as a page event. The constructor arguments are split into params, which
 * hold the lead and listing fields, and extras, which hold the user's name, email, phone and
 * message. The name, version and referrer are fixed for every instance. The category mirrors the
 * lead screen.
 */
package app.leads

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.BusinessType
import com.jalderex.madmetrics.model.consumers.LeadIntent
import com.jalderex.madmetrics.model.consumers.LeadSubject
import com.jalderex.madmetrics.model.consumers.LeadType
import app.common.Version

public class LeadClickedEvent(
    public val leadType: LeadType,
    public val listingId: String,
    public val leadScreen: PageCategory,
    public val leadIntent: LeadIntent,
    public val leadId: String?,
    public val userName: String,
    public val userEmail: String,
    public val userPhone: String,
    public val userMessage: String,
    public val leadSubject: LeadSubject?,
    public val advertiserId: String?,
    public val businessType: BusinessType?,
    public val leadOptions: List<String>
) : PageEvent() {
    /**
     * This value is exposed through referrer, so every instance reports CLICK as its referrer.
     */
    private val eventAction: String = "CLICK"

    private val pageCategory: PageCategory = leadScreen

    private val eventName: String = "LeadClicked"

    private val eventVersion: Version = Version(8, 5)

    override val version: Version
        get() = eventVersion

    override val name: String
        get() = eventName

    /**
     * The map is rebuilt on each read. A null subject or business type becomes an empty string,
     * while a null leadId or advertiserId stays null in the map. The options entry holds the
     * leadOptions list itself.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "type" to leadType.value,
            "screen" to leadScreen.value,
            "intent" to leadIntent.value,
            "leadid" to leadId,
            "options" to leadOptions,
            "subject" to (leadSubject?.value ?: ""),
            "listing_id" to listingId,
            "advertiser_id" to advertiserId,
            "business_type_context" to (businessType?.value ?: "")
        )

    override val category: PageCategory
        get() = pageCategory

    override val referrer: String
        get() = eventAction

    /**
     * The user's contact fields are kept out of params, and none of them can be null. Like params,
     * this map is rebuilt on each read.
     */
    override val extras: Map<String, Any?>
        get() = mapOf(
            "name" to userName,
            "email" to userEmail,
            "phone" to userPhone,
            "message" to userMessage
        )
}
