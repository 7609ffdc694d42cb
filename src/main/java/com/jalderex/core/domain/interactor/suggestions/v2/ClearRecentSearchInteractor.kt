/*
 * Clears recent-search suggestions and returns whatever the repository's clearRecent returns.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository

class ClearRecentSearchInteractor(private val repository: SuggestionRepository) {

    fun execute() = repository.clearRecent()
}
