/*
 * Persists a location suggestion to the location history repository by handing it unchanged to
 * save; the class keeps no state and returns nothing.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.LocationSuggestionRepository

/**
 * Saves the last viewed location
 */
class SaveSuggestedLocationInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository
) {

    /**
     * Saves the location [suggestion]
     */
    fun execute(suggestion: LocationSuggestionItem) {
        locationSuggestionRepository.save(suggestion)
    }
}
