/*
 * Groups suggestion items of one type with their maximum score; the locations list can be
 * reassigned.
 */
package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.LocationSuggestionType

data class LocationSuggestionGroup(
    val maxScore: Double,
    val type: LocationSuggestionType,
    var locations: List<LocationSuggestionItem>
)
