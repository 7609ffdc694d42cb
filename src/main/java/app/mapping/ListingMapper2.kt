/*
 * Copies a core Listing and its nested address, account, pricing, campaign, media and amenity
 * entities into the Listing2 DTO tree, field by field. Missing strings become "" and missing
 * contact lists become empty lists, but other nullable nested objects stay null. Account data with
 * an empty name, id or config is logged together with the listing's normalized link, and mapping
 * still goes on. The private helpers each convert one nested type and add no rules beyond these
 * defaults.
 */
package app.mapping

import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Campaign
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.Media
import com.jalderex.core.domain.entity.listing.PricingInfo
import app.amenity.LDPAmenityItem
import app.amenity.PluralText
import app.model.ldp.Account2
import app.model.ldp.Address2
import app.model.ldp.Campaign2
import app.model.ldp.Contact2
import app.model.ldp.Coordinates2
import app.model.ldp.Emails2
import app.model.ldp.Link2
import app.model.ldp.Listing2
import app.model.ldp.Media2
import app.model.ldp.Phones2
import app.model.ldp.PricingInfo2
import app.model.ldp.RentalInfo2
import logging.ErrorLogger
import app.util.FavoriteService

fun Listing.toListingDto(): Listing2 {
    // This normalized href appears only in the account log messages; the link field is built from
    // the raw Link.
    val link = FavoriteService.normalizeUrl(this.link?.href)

    return Listing2(
        address = address.toAddressDto(),
        originalAddress = originalAddress.toAddressDto(),
        advertiserId = advertiserId,
        advertiserContact = Contact2(
            chat = advertiserContact.chat ?: "",
            emails = advertiserContact.emails ?: emptyList(),
            phones = advertiserContact.phones ?: emptyList()
        ),
        amenities = amenities?.map { it.toLdpAmenityItem() },
        bathrooms = bathrooms,
        bedrooms = bedrooms,
        buildings = buildings,
        constructionStatus = constructionStatus.toBusinessTypePair(),
        contractType = contractType,
        createdAt = createdAt,
        description = description,
        displayAddressType = displayAddressType,
        externalId = externalId,
        id = id,
        legacyId = legacyId,
        floors = floors,
        listingType = listingType,
        parkingSpaces = parkingSpaces,
        pricingInfos = pricingInfos.map { it.toPricingInfoDto() },
        propertyType = propertyType,
        publicationType = publicationType.toBusinessTypePair(),
        showPrice = showPrice,
        status = status,
        suites = suites,
        title = title,
        totalAreas = totalAreas,
        unitSubTypes = unitSubTypes,
        unitTypes = unitTypes,
        campaigns = campaigns.map { it.toCampaignDto() },
        campaignTrackIds = campaignTrackIds,
        unitsOnTheFloor = unitsOnTheFloor,
        updatedAt = updatedAt,
        usableAreas = usableAreas,
        usageTypes = usageTypes,
        account = account.run {

            // The else-if chain logs at most one problem per listing, checked in order: name, then
            // id, then config. For example, an account with both name and id empty logs only the
            // name message.
            if (name.isNullOrEmpty()) {
                ErrorLogger.log( Throwable("Name is null or empty url: $link"))
            } else if (id.isNullOrEmpty()) {
                ErrorLogger.log( Throwable("Id is null or empty url: $link"))
            }  else if (config.isNullOrEmpty()) {
                ErrorLogger.log( Throwable("config is null or empty url: $link"))
            }

            // After any logging, id and name fall back to "" and config to an empty map, so
            // Account2 always gets non-null values for them.
            Account2(
                createdDate = createdDate,
                emails = emails?.run {
                    // A null emails or phones block stays null; it is not replaced by an empty
                    // Emails2 or Phones2.
                    Emails2(
                        billing = billing,
                        primary = primary,
                        shipping = shipping
                    )
                },
                id = id ?: "",
                name = name ?: "",
                phones = phones?.run {
                    Phones2(
                        alternative = alternative,
                        lead = lead,
                        mobile = mobile,
                        primary = primary
                    )
                },
                showAddress = showAddress,
                logoUrl = logoUrl,
                licenseNumber = licenseNumber,
                websiteUrl = websiteUrl,
                legacyVivarealId = legacyVivarealId,
                legacyZapId = legacyZapId,
                config = config ?: emptyMap()
            )
        },
        link = this.link?.run {
            // Inside run, href, name and rel resolve to the Link receiver, not to the account or
            // listing.
            Link2(
                href = href,
                name = name,
                rel = rel
            )
        },
        medias = medias.map { it.toMedia2() },
        deliveredAt = deliveredAt,
        whatsappNumber = whatsappNumber
    )
}

/**
 * The extension takes a nullable receiver, so address and originalAddress can both be passed, and
 * null maps to null.
 */
fun Address?.toAddressDto(): Address2? {
    if (this == null) return null
    // Only stateAbbreviation and street get "" defaults, and the point's lat and lon become
    // latitude and longitude in Coordinates2.
    return Address2(
        city = city,
        country = country,
        level = level,
        locationId = locationId,
        neighborhood = neighborhood,
        number = number,
        point = point?.run { Coordinates2(latitude = lat, longitude = lon) },
        precision = precision,
        source = source,
        state = state,
        stateAbbreviation = stateAbbreviation ?: "",
        street = street ?: "",
        zipCode = zipCode,
        zone = zone
    )
}

/**
 * The key is kept and the GenericItem's singular and plural texts are copied into a PluralText in
 * the same order.
 */
fun Pair<String, GenericItem>.toBusinessTypePair(): Pair<String, PluralText> {
    return Pair(first, PluralText(second.singular, second.plural))
}

private fun AmenityItem.toLdpAmenityItem(): LDPAmenityItem {
    return LDPAmenityItem(
        mustAppear = mustAppear,
        propertyAmenity = propertyAmenity,
        externalAmenity = externalAmenity,
        category = category,
        id = id
    ).apply {
        // The labeled this is required because a bare plural inside apply would refer to the new
        // LDPAmenityItem and copy it onto itself.
        plural = this@toLdpAmenityItem.plural
        singular = this@toLdpAmenityItem.singular
    }
}

/**
 * A null rentalInfo stays null; when present, a null period becomes "".
 */
private fun PricingInfo.toPricingInfoDto(): PricingInfo2 {
    return PricingInfo2(
        rentalInfo = rentalInfo?.run {
            RentalInfo2(
                period = period ?: "",
                monthlyRentalTotalPrice = monthlyRentalTotalPrice,
                displayPeriod = displayPeriod,
                warranties = warranties
            )
        },
        businessType = businessType,
        yearlyIptu = yearlyIptu,
        monthlyCondoFee = monthlyCondoFee,
        price = price
    )
}

/**
 * Every field is copied as is, with no defaults.
 */
private fun Campaign.toCampaignDto(): Campaign2 {
    return Campaign2(
        id = id,
        active = active,
        campaign = campaign,
        stamp = stamp,
        images = images
    )
}

/**
 * Only status gets a "" default; type and url pass through unchanged.
 */
private fun Media.toMedia2(): Media2 {
    return Media2(
        status = status ?: "",
        type = type,
        url = url
    )
}
