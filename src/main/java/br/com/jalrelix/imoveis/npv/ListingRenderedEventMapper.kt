/*
 * Builds a ListingRenderedEvent for analytics from a Listing, optionally tagged with a
 * caller-supplied business type. It parses the listing's numeric strings and drops any that fail
 * to parse. Pricing entries are split into separate lists for condo fees, IPTU, rental prices and
 * sale prices, and every value is then passed by position to the event constructor.
 */
package br.com.jalrelix.imoveis.npv

import analytics.events.ListingRenderedEvent
import br.com.jalrelix.imoveis.npv.analytics.mappers.AnalyticsMapper
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.madmetrics.model.common.PageCategory
import search.model.Address

fun Listing.toListingRenderedEvent(businessType: String?): ListingRenderedEvent {

    val businessTypes = this.pricingInfos.map {
        AnalyticsMapper.getBusinessTypeByStringValue(it.businessType)
    }

    // Each part is read from the listing's nullable address, so a missing address leaves every
    // field null; the listing's `number` fills `streetNumber`.
    val address: Address = Address(
        zone = address?.zone,
        city = address?.city,
        state = address?.state,
        street = address?.street,
        country = address?.country,
        neighborhood = address?.neighborhood,
        streetNumber = address?.number
    )

    // Amenities without an id are skipped, and a null amenity list gives an empty list.
    val amenities: List<String> = amenities
        ?.mapNotNull { it.id }
        .orEmpty()

    // Unparseable areas are dropped, e.g. ["50", "abc"] becomes [50].
    val usableAreas: List<Long> = usableAreas.mapNotNull {
        it.toLongOrNull()
    }

    val monthlyCondoFees: List<Int> = pricingInfos.mapNotNull {
        it.monthlyCondoFee?.toIntOrNull()
    }.toList()

    val yearlyIptus: List<Int> = pricingInfos.mapNotNull {
        it.yearlyIptu?.toIntOrNull()
    }.toList()

    val rentalPrices: List<Long> = pricingInfos
        .filter {
            // The match is exact and case-sensitive, so entries with any other business type go to
            // neither price list.
            it.businessType == "RENTAL"
        }
        .mapNotNull {
            it.price?.toLongOrNull()
        }
        .toList()

    val salePrices: List<Long> = pricingInfos
        .filter {
            it.businessType == "SALE"
        }
        .mapNotNull {
            it.price?.toLongOrNull()
        }
        .toList()

    // Any listing type other than "USED", null included, is treated as a development page.
    val category: PageCategory =
        if (listingType == "USED") PageCategory.LISTING_DETAIL_PAGE else PageCategory.DEVELOPMENT_DETAIL_PAGE

    val listingId = id

    val listingType = listingType

    val advertiserId = advertiserId

    val businessTypeKey = businessTypes.map {
        AnalyticsMapper.getBusinessTypeByStringValue(it.value)
    }

    val unitTypesKey = unitTypes

    // This comes from the function argument, not from the listing's pricing entries.
    val businessDetail = AnalyticsMapper.getBusinessTypeByStringValue(businessType)

    val bathroomsKey = bathrooms

    val suitesKey = suites

    val bedroomsKey = bedrooms

    val parkingSpacesKey = parkingSpaces

    // Only the first element of the construction status pair is sent.
    val constructionStatusKey = constructionStatus.first

    val statusKey = status

    val sellerLegacyId = this.account.legacyZapId.toString()

    // The arguments are positional, so their order must match the event constructor's parameter
    // order.
    return ListingRenderedEvent(
        category,
        address,
        null,
        listingId,
        listingType,
        statusKey,
        advertiserId,
        unitTypesKey,
        businessTypeKey,
        usableAreas,
        suitesKey,
        constructionStatusKey,
        bedroomsKey,
        businessDetail,
        bathroomsKey,
        monthlyCondoFees,
        yearlyIptus,
        salePrices,
        amenities,
        parkingSpacesKey,
        rentalPrices,
        sellerLegacyId
    )
}
