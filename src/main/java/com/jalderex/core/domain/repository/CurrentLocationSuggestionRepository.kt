/*
 * Declares the contract for reading, saving and clearing the current location suggestion. Reading
 * may return null.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem

interface CurrentLocationSuggestionRepository {
    fun getCurrentLocationSuggestion(): LocationSuggestionItem?

    fun save(locationSuggestionItem: LocationSuggestionItem)

    fun clearLocalHistory()
}
