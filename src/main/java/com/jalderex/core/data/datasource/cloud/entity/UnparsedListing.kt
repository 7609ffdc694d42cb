/*
 * Builds a filler Listing from mostly blank strings, "0", zeros, empty lists and nulls, tagged
 * with the UNPARSED status, with three private helpers supplying its contact, pricing and account
 * parts.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.core.domain.entity.listing.RentalInfo

// Placeholder listing with empty values, marked with the UNPARSED status.
fun buildUnparsedListing(): Listing =
    Listing(
        null, null, "0", buildEmptyContact(), null, emptyList(), emptyList(), 0,
        Pair("", GenericItem()), "", "", "", "", "0", "0", "0", emptyList(), "", emptyList(),
        buildEmptyPriceInfo(), "", Pair("", GenericItem()), false, ListingStatus.UNPARSED.status,
        emptyList(), "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), 0, null, null,
        emptyList(), emptyList(), buildEmptyAccount(), Link("", "", ""), emptyList(), null, null, 0, "", ""
    )

/**
 * Returns a one-element list rather than an empty one, so the placeholder still carries a
 * PricingInfo marked "SALE" with blank rental values.
 */
private fun buildEmptyPriceInfo(): List<PricingInfo> =
    listOf(
        PricingInfo(RentalInfo("", null, "", null), "SALE", null, null, null)
    )

/**
 * Blank account made of nulls, zeros, false and an empty map, with "0" as its third argument.
 */
private fun buildEmptyAccount(): Account =
    Account(null, null, "0", "", null, false, null, null, null, 0, 0, emptyMap())

/**
 * Contact with a blank first value and two empty lists.
 */
private fun buildEmptyContact(): Contact =
    Contact("", emptyList(), emptyList())
