/*
 * Records a rendered listing page as a pageview-referred event. Listing attributes arrive through
 * the constructor, most with defaults so callers pass only what they have. params flattens them
 * into one map, and extras carries the two address objects as nested maps. Nullable values stay in
 * both maps as null entries rather than being dropped as keys.
 */
package analytics.events

import app.analytics.pageview.PageEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.BusinessType
import app.common.Version
import search.model.Address
import search.model.NormalizedAddress

/**
 * address defaults to a new Address, status and constructionStatus to empty strings, and
 * businessType to NONE. normalizedAddress and the trailing legacy, stamps, usage and concierge
 * fields default to null, so their keys carry null unless set.
 */
class ListingRenderedEvent(
    override val category: PageCategory,
    private val address: Address? = Address(),
    private val normalizedAddress: NormalizedAddress? = null,
    private val listingId: String,
    private val listingType: String,
    private val status: String? = "",
    private val advertiserId: String,
    private val unitTypes: List<String>,
    private val businessTypes: List<BusinessType>,
    private val areas: List<Long> = emptyList(),
    private val suites: List<Int> = emptyList(),
    private val constructionStatus: String? = "",
    private val bedrooms: List<Int> = emptyList(),
    private val businessType: BusinessType? = BusinessType.NONE,
    private val bathrooms: List<Int> = emptyList(),
    private val condoFees: List<Int> = emptyList(),
    private val iptuPrices: List<Int> = emptyList(),
    private val salePrices: List<Long> = emptyList(),
    private val amenities: List<String> = emptyList(),
    private val parkingSpaces: List<Int> = emptyList(),
    private val rentalPrices: List<Long> = emptyList(),
    private val legacyAdvertiserId: String? = null,
    private val stamps: List<String>? = null,
    private val usageTypes: List<String>? = null,
    private val concierge: Boolean? = null
) : PageEvent() {

    override val name: String = "ListingRendered"
    override val referrer: String = "PAGEVIEW"

    /**
     * businessTypes is sent as the list of each entry's value. businessType goes under
     * business_type_context as its value, or null when it is null, so the NONE default still sends
     * NONE's value.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "areas" to areas,
            "suites" to suites,
            "status" to status,
            "bedrooms" to bedrooms,
            "bathrooms" to bathrooms,
            "amenities" to amenities,
            "unit_types" to unitTypes,
            "listing_id" to listingId,
            "condo_fees" to condoFees,
            "iptu_prices" to iptuPrices,
            "sale_prices" to salePrices,
            "listing_type" to listingType,
            "advertiser_id" to advertiserId,
            "rental_prices" to rentalPrices,
            "business_types" to businessTypes.map { it.value },
            "parking_spaces" to parkingSpaces,
            "construction_status" to constructionStatus,
            "legacy_advertiser_id" to legacyAdvertiserId,
            "business_type_context" to businessType?.value,
            "stamps" to stamps,
            "usage_types" to usageTypes,
            "concierge" to concierge
        )

    /**
     * Each address is turned into a map with toMap only when it is non-null, so a missing address
     * gives a null entry rather than an absent key.
     */
    override val extras: Map<String, Any?>
        get() = mapOf(
            "address" to address?.toMap(),
            "normalized_address" to normalizedAddress?.toMap()
        )

    /**
     * Version is built from 14 and 5.
     */
    override val version: Version = Version(14, 5)
}
