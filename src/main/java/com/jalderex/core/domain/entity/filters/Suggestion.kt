/*
 * Holds one location suggestion: its type, display title and subtitle, reference id and string
 * metadata, plus an optional point and map option that default to null.
 */
package com.jalderex.core.domain.entity.filters

import com.jalderex.core.domain.entity.LocationSuggestionType
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.entity.suggestion.MapOption

data class Suggestion(
    val type: LocationSuggestionType,
    val metadata: Map<String, String>,
    val refId: String,
    val subTitle: String,
    val title: String,
    val point: Point? = null,
    val mapOption: MapOption? = null
)
