/*
 * Sends one page event named "BannerViewed" through the given tracker for each banner shown on the
 * listing page. The event uses schema version 1.0 and carries only the account, screen and origin
 * as parameters, with no extras.
 */
package analytics

import analytics3.AnalyticsTracker
import app.analytics.pageview.PageEvent
import app.common.Version
import com.jalderex.madmetrics.model.common.PageCategory

object AnalyticsEvents {
    /** The listing page's mortgage banner was shown to the user, for the listing's account. */
    @JvmStatic
    fun trackBannerShown(tracker: AnalyticsTracker, accountId: String, screen: String, origin: String) {
        tracker.trackEvent(object : PageEvent() {
            override val name = "BannerViewed"
            override val params: Map<String, Any?> = mapOf("account_id" to accountId, "screen" to screen, "origin" to origin)
            override val version = Version(1, 0)
            override val category = PageCategory.LISTING_DETAIL_PAGE
            override val referrer = "PAGEVIEW"
            override val extras: Map<String, Any?>? = null
        })
    }
}
