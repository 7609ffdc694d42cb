/*
 * Describes the filter parts of a search URI; addresses and unitTypes may be null, while the
 * bedroom, bathroom and parking counts are non-null Ints.
 */
package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Address

data class UriFragments(
    val addresses: List<Address>?,
    val business: String,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>?,
    val listingType: String,
    val bedrooms: Int,
    val bathrooms: Int,
    val parkingSpaces: Int
)
