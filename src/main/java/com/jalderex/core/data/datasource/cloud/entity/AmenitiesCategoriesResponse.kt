/*
 * Amenity payload: a list of top amenity strings plus wrapped amenity categories.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class AmenitiesCategoriesResponse(
    val topAmenities: List<String>,
    val categories: List<CategoryResponse>
)
