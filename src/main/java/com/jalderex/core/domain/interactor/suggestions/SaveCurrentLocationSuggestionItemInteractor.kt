/*
 * Stores a location suggestion as the current location by passing it unchanged to the repository's
 * save; nothing is returned or kept here.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

/**
 * Keeps the current location value
 */
class SaveCurrentLocationSuggestionItemInteractor(
    private val localRepository: CurrentLocationSuggestionRepository
) {

    /**
     * Save current location value
     */
    fun execute(suggestion: LocationSuggestionItem) {
        localRepository.save(suggestion)
    }
}
