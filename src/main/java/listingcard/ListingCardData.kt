package listingcard

import app.listingcard.CardPricingInfo
import app.listingcard.CardStamp
import app.listingcard.ListingCard

/**
 * A result listing as the listing card shows it: the unit type and sub type head the subtitle, the
 * title is the location line, developments show their price as a starting price and the favorite
 * flag starts the card's heart.
 */
class ListingCardData(
    id: String,
    stamp: CardStamp?,
    images: List<String>,
    unitType: String?,
    subUnitType: String?,
    pricingInfo: CardPricingInfo,
    title: String?,
    bedroomCount: List<Int>,
    bathroomCount: List<Int>,
    parkingSpaceCount: List<Int>,
    area: List<Int>,
    address: String,
    isDevelopment: Boolean,
    isFavorite: Boolean
) : ListingCard(
    id = id,
    stamp = stamp,
    images = images,
    priceLabel = unitType,
    priceSuffix = subUnitType,
    pricing = pricingInfo,
    location = title,
    bedrooms = bedroomCount,
    bathrooms = bathroomCount,
    parkingSpaces = parkingSpaceCount,
    area = area,
    address = address,
    showPrice = isDevelopment,
    isFeatured = isFavorite
)
