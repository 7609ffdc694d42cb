/*
 * Converts cloud response entities into domain objects: location suggestion responses become typed
 * suggestion groups, groups get their state names resolved through a Glossary, and listing
 * responses become Listing values with localized amenities, statuses, rental periods and matched
 * seasonal campaigns. Both toListings variants delegate each element to toListing, which uses
 * pricePeriodWithGlossary for prices and findCampaigns for stamps. Any exception while building
 * one Listing is swallowed and replaced by an unparsed placeholder, so a single malformed listing
 * does not abort the list. withGlossary changes the receiver group in place rather than building a
 * new group.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.buildUnparsedListing
import com.jalderex.core.domain.entity.LocationSuggestionType.CITY
import com.jalderex.core.domain.entity.LocationSuggestionType.NEIGHBORHOOD
import com.jalderex.core.domain.entity.LocationSuggestionType.POIS
import com.jalderex.core.domain.entity.LocationSuggestionType.STREET
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Campaign
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.core.domain.entity.listing.SeasonalCampaign
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse

/**
 * Always returns exactly four groups, in the order city, neighborhood, street, pois, and tags
 * every item with its group's type. The city, neighborhood and street sections are read without
 * null checks. A missing pois section still yields a POIS group, with score 0.0 and no locations.
 */
fun LocationSuggestionResponse.toGroups(): List<LocationSuggestionGroup> {
    return listOf(
        // city
        LocationSuggestionGroup(
            maxScore = city.maxScore,
            type = CITY,
            locations = city.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = CITY
                )
            }
        ),
        // neighborhood
        LocationSuggestionGroup(
            maxScore = neighborhood.maxScore,
            type = NEIGHBORHOOD,
            locations = neighborhood.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = NEIGHBORHOOD
                )
            }
        ),
        // street
        LocationSuggestionGroup(
            maxScore = street.maxScore,
            type = STREET,
            locations = street.result.locations.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = STREET
                )
            }
        ),
        // pois
        LocationSuggestionGroup(
            maxScore = pois?.maxScore ?: 0.0,
            type = POIS,
            locations = pois?.result?.pois?.map {
                LocationSuggestionItem(
                    address = it.address,
                    type = POIS
                )
            } ?: listOf()
        )
    )
}

/**
 * Reassigns the receiver's locations and returns the same instance, so anyone holding this group
 * sees the change. Each address is rebuilt with null string fields turned into empty strings. The
 * state field gets the glossary's singular name, and stateAbbreviation gets the first element of
 * the pair from getState.
 */
fun LocationSuggestionGroup.withGlossary(glossary: Glossary): LocationSuggestionGroup {
    locations = locations.map { item ->
        val state = glossary.getState(item.address.state)
        // POIS items keep their own name. Items of every other type get the state's singular name
        // as their name, so a city item ends up named after its state.
        val name = if (type == POIS) item.address.name else state.second.singular
        val address = item.address
        LocationSuggestionItem(
            address = Address(
                city = address.city ?: "",
                complement = address.complement ?: "",
                country = address.country ?: "",
                district = address.district ?: "",
                geoJson = address.geoJson ?: "",
                level = address.level ?: "",
                locationId = address.locationId ?: "",
                name = name,
                neighborhood = address.neighborhood ?: "",
                point = address.point,
                precision = address.precision ?: "",
                source = address.source ?: "",
                state = state.second.singular,
                stateAbbreviation = state.first,
                street = address.street ?: "",
                zipCode = address.zipCode ?: "",
                zone = address.zone ?: "",
                number = address.number
            ),
            type = item.type
        )
    }
    return this
}

/**
 * Only the rental period changes. If rentalInfo or its period is null, the PricingInfo is returned
 * as is. Otherwise the period becomes the glossary's singular label. If the glossary has no period
 * map or no entry for that key, the period becomes null rather than keeping the raw value.
 */
fun pricePeriodWithGlossary(priceInfo: PricingInfo, glossary: Glossary): PricingInfo =
    priceInfo.rentalInfo?.period?.let { period ->
        priceInfo.copy(
            rentalInfo = priceInfo.rentalInfo.copy(
                period = glossary.period?.get(period)?.singular
            )
        )
    } ?: priceInfo

/**
 * The same campaigns map is passed to every element.
 */
fun List<ListingResponse>.toListings(
    glossary: Glossary,
    campaigns: Map<String, SeasonalCampaign>?
): List<Listing> {
    return map { it.toListing(glossary, campaigns) }.toList()
}

fun ListingsResponse.toListings(glossary: Glossary): List<Listing> {
    return search.result.listings.map { listing ->
        val campaigns = seasonalCampaigns?.map { it.stamp to it }?.toMap()
        listing.toListing(glossary, campaigns)
    }.toList()
}

fun ListingResponse.toListing(
    glossary: Glossary,
    campaigns: Map<String, SeasonalCampaign>? = null
): Listing {
    // Any Exception raised while reading fields or resolving glossary values is caught. The
    // listing is then replaced by the result of buildUnparsedListing instead of propagating the
    // error.
    return try {
        Listing(
            address = this.listing.address,
            originalAddress = this.listing.originalAddress,
            advertiserId = this.listing.advertiserId,
            advertiserContact = this.listing.advertiserContact,
            amenities = glossary.toAmenityItems(this.listing.amenities),
            bathrooms = this.listing.bathrooms ?: emptyList(),
            bedrooms = this.listing.bedrooms ?: emptyList(),
            buildings = this.listing.buildings,
            constructionStatus = glossary.getConstructionStatus(this.listing.constructionStatus),
            contractType = this.listing.contractType,
            createdAt = this.listing.createdAt,
            description = this.listing.description,
            displayAddressType = this.listing.displayAddressType,
            externalId = this.listing.externalId,
            id = this.listing.id,
            legacyId = this.listing.legacyId.orEmpty(),
            floors = this.listing.floors ?: emptyList(),
            listingType = this.listing.listingType,
            parkingSpaces = this.listing.parkingSpaces ?: emptyList(),
            pricingInfos = this.listing.pricingInfos.map {
                pricePeriodWithGlossary(it, glossary)
            },
            propertyType = this.listing.propertyType,
            publicationType = glossary.getPublicationType(this.listing.publicationType),
            showPrice = this.listing.showPrice,
            status = this.listing.status,
            suites = this.listing.suites ?: emptyList(),
            title = this.listing.title,
            totalAreas = this.listing.totalAreas ?: emptyList(),
            unitSubTypes = this.listing.unitSubTypes,
            unitTypes = this.listing.unitTypes,
            unitsOnTheFloor = this.listing.unitsOnTheFloor,
            updatedAt = this.listing.updatedAt,
            deletedAt = this.listing.deletedAt,
            usableAreas = this.listing.usableAreas,
            usageTypes = this.listing.usageTypes,
            account = this.account,
            link = this.link,
            medias = this.medias.filter { it.url.isNotEmpty() },
            deliveredAt = this.listing.deliveredAt,
            campaignTrackIds = this.listing.stamps ?: emptyList(),
            campaigns = findCampaigns(campaigns, this.listing.stamps),
            whatsappNumber = this.listing.whatsappNumber,
            sourceId = this.listing.sourceId,
            listingsCount = this.listing.listingsCount,
            refListingId = this.listing.refListingId
        )
    } catch (e: Exception) {
        buildUnparsedListing()
    }
}

/**
 * Looks each stamp up in the map and skips stamps with no match. Null stamps give an empty list,
 * and so does a null map. Example: stamps ["a", "b"] with a map holding only "b" gives one
 * Campaign.
 */
private fun findCampaigns(
    campaigns: Map<String, SeasonalCampaign>?,
    stamps: List<String>?
): List<Campaign> {
    return stamps?.mapNotNull { stamp ->
        campaigns?.get(stamp)?.let {
            it.toCampaign()
        }
    } ?: emptyList()
}

/**
 * The campaign's name becomes the campaign field, and only non-null image URLs from its medias are
 * kept.
 */
private fun SeasonalCampaign.toCampaign(): Campaign {
    return Campaign(
        id = this.id,
        active = this.active,
        campaign = this.name,
        stamp = this.stamp,
        images = medias.mapNotNull { it.imageUrl }
    )
}
