/*
 * Reads the saved current-location suggestion straight from the repository on each call.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class GetCurrentLocationSuggestionItemInteractor(
    private val localRepository: CurrentLocationSuggestionRepository
) {

    /**
     * The result is nullable, so callers must handle a missing current location.
     */
    fun execute(): LocationSuggestionItem? = localRepository.getCurrentLocationSuggestion()
}
