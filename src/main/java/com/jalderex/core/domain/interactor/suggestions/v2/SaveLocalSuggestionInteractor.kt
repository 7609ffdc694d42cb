package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion

/**
 * Interactor used to save a suggestion at recent searched suggestions
 */
class SaveLocalSuggestionInteractor(private val repository: SuggestionRepository) {

    /**
     * Writes to the recent list, not to the saved suggestions that the migration fills.
     */
    fun execute(suggestion: Suggestion) = repository.saveRecent(suggestion)
}
