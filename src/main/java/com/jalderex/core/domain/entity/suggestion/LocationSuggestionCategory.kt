/*
 * One category of location suggestions, holding its addresses, best score, total count and a time
 * value.
 */
package com.jalderex.core.domain.entity.suggestion

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Address

data class LocationSuggestionCategory(
    val time: Int,
    val maxScore: Double,
    val totalCount: Int,
    val type: LocationSuggestionType,
    val locations: List<Address>
)
