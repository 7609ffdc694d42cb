package app.listings

/**
 * A listing shown in the result list.
 *
 * @property id Unique identifier of the listing
 * @property seal Seal shown on the listing card
 * @property images Images of the listing
 * @property unitType Type of the unit
 * @property subUnitType Subtype of the unit
 * @property pricingInfo Pricing information
 * @property title Listing title
 * @property bedrooms Bedroom counts
 * @property bathrooms Bathroom counts
 * @property parkingSpaces Parking space counts
 * @property area Area values
 * @property address Address of the listing
 * @property isDevelopment Whether this is a development
 * @property isFavorite Favorite status of this listing
 * @property listingsCount Number of listings
 * @property sourceId Source identifier
 * @property refListingId Referenced listing identifier
 * @property publicationType Type of publication
 */
data class ResultListing(
    val id: String,
    val seal: CardSeal?,
    val images: List<String>,
    val unitType: String,
    val subUnitType: String,
    val pricingInfo: CardPricingInfo,
    val title: String?,
    val bedrooms: List<Int>,
    val bathrooms: List<Int>,
    val parkingSpaces: List<Int>,
    val area: List<Int>,
    val address: String,
    val isDevelopment: Boolean,
    var isFavorite: Boolean,
    val listingsCount: Int,
    val sourceId: String,
    val refListingId: String,
    val publicationType: String,
)
