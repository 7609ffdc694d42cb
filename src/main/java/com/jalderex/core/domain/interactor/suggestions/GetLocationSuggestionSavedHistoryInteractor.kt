/*
 * Returns the locally saved location suggestion history as a plain list, read synchronously from
 * the repository each time execute is called, with no caching.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import com.jalderex.core.domain.repository.LocationSuggestionRepository

/**
 * Gets the Saved search history
 */
class GetLocationSuggestionSavedHistoryInteractor(
    private val locationSuggestionRepository: LocationSuggestionRepository
) {

    fun execute(): List<LocationSuggestionItem> = locationSuggestionRepository.getLocalHistory()
}
