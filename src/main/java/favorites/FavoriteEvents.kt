/*
 * Turns a favorite tap into the analytics event that the tracker sends.
 */
package favorites

import analytics.FavoriteClickedEvent
import analytics3.AnalyticsTracker
import com.jalderex.madmetrics.model.consumers.BusinessType
import tracking.toScreenValue

/**
 * Tracks a favorite added ([status] true) or removed on the screen named [screen]; a business
 * type other than SALE or RENTAL is sent as NONE.
 */
fun AnalyticsTracker.sendFavoriteEvent(status: Boolean, listingId: String, businessType: String?, screen: String) {
    // The match is by exact, case-sensitive name, so a lower-case name or null also falls back to
    // NONE.
    val business = BusinessType.values().firstOrNull { it.name == businessType } ?: BusinessType.NONE
    trackEvent(FavoriteClickedEvent(status, listingId, business, screen.toScreenValue()))
}
