package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import com.jalderex.core.domain.ext.uniqueTypes

class SaveSuggestionInteractor(private val repository: SuggestionRepository) {

    fun execute(suggestion: Suggestion) {
        //remove all entries of a type that needs to be unique
        repository.getSuggestions().filter { uniqueTypes.contains(it.type) }.forEach {
            repository.deleteSuggestion(it)
        }
        repository.getRecentSearch().filter { uniqueTypes.contains(it.type) }.forEach {
            repository.deleteRecent(RecentSearch(it))
        }
        //check if new suggestion is of a type that needs to be unique
        if (uniqueTypes.contains(suggestion.type)) {
            // A unique-type suggestion empties both stores and is never added to recent searches.
            repository.clearSuggestions()
            repository.clearRecent()
        } else {
            repository.saveRecent(suggestion)
        }
        // Runs after the clears above, so the new suggestion always survives them.
        repository.saveSuggestion(suggestion)
    }

}
