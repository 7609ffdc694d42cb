/*
 * Returns the repository's saved suggestions list unchanged, read synchronously each time execute
 * runs.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

class GetSavedSuggestionsInteractor(private val repository: SuggestionRepository) {

    fun execute(): List<Suggestion> = repository.getSuggestions()
}
