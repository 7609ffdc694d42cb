/*
 * Lists amenity strings grouped under a single category name.
 */
package com.jalderex.core.domain.entity.listing

data class AmenityCategory(
    val name: String,
    val amenities: List<String>
)
