/*
 * The result list calls these with plain page counts and listing ids. Implementations decide where
 * the events go.
 */
package resultpage

import app.listings.ResultListing
import com.jallelin.resultpage.domain.ActionType

/**
 * The result list's analytics: gallery swipes, the rendered page, opened listings, favorite
 * toggles and the same-property group.
 */
interface ResultPageAnalyticsProvider {
    fun onPhotoSwiped(photoPosition: Int, listingId: String, galleryMediaCount: Int)

    /**
     * The rendered listings arrive split into deduplicated and default lists. listingIds may be
     * null.
     */
    fun sendRankingRendered(
        page: Int,
        pageCount: Int,
        totalCount: Int,
        pageSize: Int,
        listingIds: List<String>?,
        deduplicationListingsType: List<ResultListing>,
        defaultListingsType: List<ResultListing>
    )

    /**
     * Both listingId and totalCount may be null, so implementations must accept an opened listing
     * reported without them.
     */
    fun sendSeeDetails(
        listingId: String?,
        positionOnList: Int,
        page: Int,
        pageLength: Int,
        pageCount: Int,
        totalCount: Int?
    )

    fun sendListingInteraction(isAdding: Boolean, listingId: String)

    fun sendDeduplicationRendered(
        page: Int,
        pageCount: Int,
        totalCount: Int,
        pageLength: Int,
        listings: List<ResultListing>,
        type: ActionType
    )
}
