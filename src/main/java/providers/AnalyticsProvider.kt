/*
 * The listing detail page calls these with plain ids and strings. The errors list of a schedule
 * event may be null.
 */
package providers

import com.jalderex.rentalsscheduler.models.ValidationError

/**
 * The listing detail page's analytics: gallery swipes, visit scheduling and advertiser actions.
 */
interface AnalyticsProvider {
    fun trackGallerySwipe(photoPosition: Int, listingId: String, photoCount: Int)

    fun trackScheduleEvent(listingId: String, advertisingId: String, action: String, errors: List<ValidationError>?)

    fun trackAdvertiserEvent(advertiserId: String, screen: String, subject: String)
}
