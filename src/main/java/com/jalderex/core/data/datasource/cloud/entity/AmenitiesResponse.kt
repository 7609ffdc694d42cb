package com.jalderex.core.data.datasource.cloud.entity

import amenity.Amenities

/**
 * Sits under FacetsResponse.facets and carries the amenity facet data.
 */
data class AmenitiesResponse(
    val amenities: Amenities
)
