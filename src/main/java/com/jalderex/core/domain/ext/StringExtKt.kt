/*
 * Finds the LocationSuggestionType whose value equals the string, else returns NONE.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.LocationSuggestionType

fun String.toLocationSuggestionType(): LocationSuggestionType {
    return LocationSuggestionType.values().find { it.value == this }
        ?: LocationSuggestionType.NONE
}
