package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.repository.LocationSuggestionRepository

/**
 * Interactor used to clean the suggestions history
 */
class ClearLocationSuggestionsInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository
) {

    /**
     * Cleans the search location suggestions history
     */
    fun execute()  {
        // Only the location suggestion repository is cleared; the stored current location is
        // cleared by a separate interactor.
        locationSuggestionRepository.clearLocalHistory()
    }
}
