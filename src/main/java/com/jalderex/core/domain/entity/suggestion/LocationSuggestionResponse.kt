/*
 * Holds the cloud category responses for city, neighborhood and street, which are required, plus
 * points of interest, which may be null.
 */
package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.data.datasource.cloud.entity.LocationSuggestionCategoryResponse

data class LocationSuggestionResponse(
    val city: LocationSuggestionCategoryResponse,
    val neighborhood: LocationSuggestionCategoryResponse,
    val street: LocationSuggestionCategoryResponse,
    val pois: LocationSuggestionCategoryResponse?
)
