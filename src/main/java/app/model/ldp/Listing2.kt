/*
 * Immutable listing record that gathers address, contact, pricing, campaigns, account, link and
 * media values into one object. It only stores the values it is given and checks none of them. Its
 * toString prints every field under the LDPListing label, in line with the LDP-prefixed labels of
 * the other models in this package.
 */
package app.model.ldp

import app.amenity.LDPAmenityItem
import app.amenity.PluralText

/**
 * Counts such as bedrooms, bathrooms, floors, suites and parkingSpaces are lists, so one listing
 * can carry several values, e.g. bedrooms = [2, 3]; areas are kept as strings. The nullable fields
 * address, originalAddress, link, updatedAt, deliveredAt and whatsappNumber may be absent, and a
 * null amenities differs from an empty list.
 */
data class Listing2(
    val address: Address2?,
    val originalAddress: Address2?,
    val advertiserId: String,
    val advertiserContact: Contact2,
    val amenities : List<LDPAmenityItem>?,
    val bathrooms: List<Int>,
    val bedrooms: List<Int>,
    val buildings: Int,
    val constructionStatus: Pair<String,PluralText>,
    val contractType: String,
    val createdAt: String,
    val description: String,
    val displayAddressType: String,
    val externalId: String,
    val id: String,
    val legacyId: String,
    val floors: List<Int>,
    val listingType: String,
    val parkingSpaces: List<Int>,
    val pricingInfos: List<PricingInfo2>,
    val propertyType: String,
    val publicationType: Pair<String, PluralText>,
    val showPrice: Boolean,
    val status: String,
    val suites: List<Int>,
    val title: String,
    val totalAreas: List<String>,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val campaigns: List<Campaign2>,
    val campaignTrackIds: List<String>,
    val unitsOnTheFloor: Int,
    val updatedAt: String?,
    val usableAreas: List<String>,
    val usageTypes: List<String>,
    val account: Account2,
    val link: Link2?,
    val medias: List<Media2>,
    val deliveredAt: String?,
    val whatsappNumber: String?
) {
    /**
     * Replaces the generated data-class toString so the output uses the LDPListing label instead
     * of Listing2. Fields follow constructor order, nested values print through their own
     * toString, and a null address prints as address=null.
     */
    override fun toString(): String {
        return "LDPListing(address=$address, originalAddress=$originalAddress, advertiserId=$advertiserId, " +
            "advertiserContact=$advertiserContact, amenities=$amenities, bathrooms=$bathrooms, " +
            "bedrooms=$bedrooms, buildings=$buildings, constructionStatus=$constructionStatus, " +
            "contractType=$contractType, createdAt=$createdAt, description=$description, " +
            "displayAddressType=$displayAddressType, externalId=$externalId, id=$id, legacyId=$legacyId, " +
            "floors=$floors, listingType=$listingType, parkingSpaces=$parkingSpaces, " +
            "pricingInfos=$pricingInfos, propertyType=$propertyType, publicationType=$publicationType, " +
            "showPrice=$showPrice, status=$status, suites=$suites, title=$title, totalAreas=$totalAreas, " +
            "unitSubTypes=$unitSubTypes, unitTypes=$unitTypes, campaigns=$campaigns, " +
            "campaignTrackIds=$campaignTrackIds, unitsOnTheFloor=$unitsOnTheFloor, updatedAt=$updatedAt, " +
            "usableAreas=$usableAreas, usageTypes=$usageTypes, account=$account, link=$link, " +
            "medias=$medias, deliveredAt=$deliveredAt, whatsappNumber=$whatsappNumber)"
    }
}
