/*
 * Clears stored current-location suggestion data through a single repository call, returning
 * nothing and keeping no state.
 */
package com.jalderex.core.domain.interactor.suggestions

import com.jalderex.core.domain.repository.CurrentLocationSuggestionRepository

class ClearCurrentLocationSuggestionItemInteractor(
    private val localRepository: CurrentLocationSuggestionRepository
) {

    fun execute() {
        localRepository.clearLocalHistory()
    }
}
