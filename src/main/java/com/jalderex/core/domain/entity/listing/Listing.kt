package com.jalderex.core.domain.entity.listing

import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem

/**
 * Being a data class, equality, hashCode, copy and componentN cover every constructor property, so
 * two listings are equal only when all fields match, lists and pairs included. Reordering
 * properties changes what positional destructuring returns. Only the ? fields may be null, so the
 * other lists, amenities aside, take an empty list when there is nothing to hold. Dates and areas
 * stay as strings with no format check here.
 */
data class Listing(
    /** indicates where listing is */
    val address: Address?,
    /** indicates where listing originally is */
    val originalAddress: Address?,
    /** advertiser identifier */
    val advertiserId: String,
    /** advertiser contact info */
    val advertiserContact: Contact,
    /** amenities of listing */
    val amenities: List<AmenityItem>?,
    val bathrooms: List<Int>,
    val bedrooms: List<Int>,
    /** how many buildings the listing have */
    val buildings: Int,
    /** construction status */
    val constructionStatus: Pair<String, GenericItem>,
    /** Listing contract type */
    val contractType: String,
    /** When the listing was created on */
    val createdAt: String,
    /** description */
    val description: String,
    /** Indicates addressing format */
    val displayAddressType: String,
    val externalId: String,
    /** Listing identifier */
    val id: String,
    /** Legacy identifier */
    val legacyId: String,
    val floors: List<Int>,
    /** listing type */
    val listingType: String,
    /** parking spaces of the listing */
    val parkingSpaces: List<Int>,
    /** price infos */
    val pricingInfos: List<PricingInfo>,
    /** type of the listing's property */
    val propertyType: String,
    /** Publication type field in listings */
    val publicationType: Pair<String, GenericItem>,
    /** price display control */
    val showPrice: Boolean,
    /** listing status */
    val status: String,
    val suites: List<Int>,
    /** listing title */
    val title: String,
    /** total area of the listing */
    val totalAreas: List<String>,
    /** sub unit type */
    val unitSubTypes: List<String>,
    /** unit types */
    val unitTypes: List<String>,
    /** listing campaign data */
    val campaigns: List<Campaign>,
    /** campaign tracking identifiers */
    val campaignTrackIds: List<String>,
    /** units on the floor */
    val unitsOnTheFloor: Int,
    /** last updated date of this listing.  */
    val updatedAt: String?,
    /** Date for soft delete. */
    val deletedAt: String?,
    /** usable area of property */
    val usableAreas: List<String>,
    /** usage types */
    val usageTypes: List<String>,
    /** account structure */
    val account: Account,
    /** listing link */
    val link: Link?,
    /** listing medias */
    val medias: List<Media>,
    /** date of delivery */
    val deliveredAt: String?,
    /** number to send message directly to WhatsApp */
    val whatsappNumber: String?,
    /** listings count  */
    val listingsCount: Int,
    /** source identifier */
    val sourceId: String?,
    /** reference id */
    val refListingId: String?,
)
