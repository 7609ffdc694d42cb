/*
 * Holds one listing record as a flat, read-only value, reusing the domain Address, Contact and
 * PricingInfo types for its nested parts instead of defining separate cloud-side copies.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.PricingInfo

/**
 * Being a data class, it gets equals, hashCode, toString and copy built from every constructor
 * property. Nullable properties may arrive absent, and all others must be supplied at
 * construction. Timestamps stay raw Strings and areas stay string lists, with no parsing here.
 * Counts such as bedrooms or parkingSpaces are lists of integers rather than single numbers.
 */
data class GlueListing(
    val acceptExchange: Boolean,
    val address: Address?,
    val advertiserContact: Contact,
    val advertiserId: String,
    val amenities: List<String>,
    val bathrooms: List<Int>?,
    val bedrooms: List<Int>?,
    val buildings: Int,
    val constructionStatus: String,
    val contact: Contact,
    val contractType: String,
    val createdAt: String,
    val description: String,
    val displayAddressType: String,
    val externalId: String,
    val floors: List<Int>?,
    val id: String,
    val legacyId: String?,
    val listingType: String,
    val nonActivationReason: String,
    val originalAddress: Address?,
    val parkingSpaces: List<Int>?,
    val portal: String,
    val pricingInfos: List<PricingInfo>,
    val propertyType: String,
    val providerId: String,
    val publicationType: String,
    val resale: Boolean,
    val showPrice: Boolean,
    val stamps: List<String>?,
    val status: String,
    val suites: List<Int>?,
    val title: String,
    val totalAreas: List<String>?,
    val unitFloor: Int,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val unitsOnTheFloor: Int,
    val updatedAt: String?,
    val deletedAt: String?,
    val usableAreas: List<String>,
    val usageTypes: List<String>,
    val deliveredAt: String?,
    val whatsappNumber: String?,
    val listingsCount: Int,
    val sourceId: String?,
    val refListingId: String?
)
