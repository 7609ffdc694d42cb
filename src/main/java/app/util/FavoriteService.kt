/*
 * Static helpers the listing screens call: URL cleanup, the list of image URLs, the ListingInfo
 * for the gallery, and the analytics event for a favourite toggle. toGalleryListingInfo builds on
 * getImages and normalizeUrl, so the gallery gets the same images and URL as the other callers.
 */
package app.util

import analytics3.AnalyticsTracker
import app.analytics.pageview.PageViewEvent
import app.model.ldp.Listing2
import br.com.jalrelix.imoveis.commons.entity.ListingInfo
import br.com.jalrelix.imoveis.npv.ImageUrlMapper

/**
 * getImages keeps only media whose type is exactly "IMAGE". In toGalleryListingInfo, the price
 * comes from the first pricing entry whose businessType equals the given one. A price string that
 * is not a number becomes null.
 */
object FavoriteService {
    /**
     * The listing's link as the logs show it: trimmed, empty when there is none.
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String = url?.trim().orEmpty()

    /**
     * The listing's photos, in order, with the size placeholders of their URLs filled in.
     */
    @JvmStatic
    fun getImages(listing: Listing2): List<String> =
        listing.medias.filter { it.type == "IMAGE" }.map { ImageUrlMapper.toImageUrl(it.url) }

    /**
     * What the full-screen gallery needs of the listing; the price is the one of the given
     * business type, null when the listing has none for it.
     */
    @JvmStatic
    fun toGalleryListingInfo(listing: Listing2, businessType: String?): ListingInfo =
        ListingInfo(
            listingId = listing.id,
            images = getImages(listing),
            url = normalizeUrl(listing.link?.href),
            isDevelopment = listing.listingType == "DEVELOPMENT",
            externalId = listing.externalId,
            whatsappNumber = listing.whatsappNumber,
            price = listing.pricingInfos.firstOrNull { it.businessType == businessType }?.price?.toDoubleOrNull(),
            accountId = listing.account.id,
            accountName = listing.account.name,
            accountLogoUrl = listing.account.logoUrl,
            addressStreet = listing.address?.street,
            unitTypes = listing.unitTypes,
            unitSubTypes = listing.unitSubTypes,
            listingType = listing.listingType
        )

    /**
     * Tracks a favorite added (favorited true) or removed on the given screen.
     */
    @JvmStatic
    fun trackFavorite(tracker: AnalyticsTracker, favorited: Boolean, listingId: String?, transactionType: String?, screen: String) {
        // For example, favorited true with a null listingId sends "Favorite Added" with listingId
        // "", transactionType as given or "", and the screen name.
        tracker.trackEvent(
            PageViewEvent(
                if (favorited) "Favorite Added" else "Favorite Removed",
                mapOf("listingId" to listingId.orEmpty(), "transactionType" to transactionType.orEmpty(), "screen" to screen)
            )
        )
    }
}
