/*
 * Returns the repository's recent-search suggestion list as is, read synchronously on each execute
 * call.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

class GetRecentSearchedSuggestionsInteractor(private val repository: SuggestionRepository) {

    fun execute(): List<Suggestion> = repository.getRecentSearch()
}
