/*
 * Facets payload whose only field holds the amenities response object.
 */
package com.jalderex.core.data.datasource.cloud.entity

data class FacetsResponse(
    val facets: AmenitiesResponse
)
