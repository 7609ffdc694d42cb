/*
 * Keeps two lists side by side, saved suggestions and recent searches, each with add, remove and
 * clear. Recent entries are added as Suggestion but removed as RecentSearch.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch

interface SuggestionRepository {
    fun getSuggestions(): List<Suggestion>

    fun saveSuggestion(item: Suggestion)

    fun deleteSuggestion(item: Suggestion)

    fun getRecentSearch(): List<Suggestion>

    fun saveRecent(item: Suggestion)

    fun deleteRecent(item: RecentSearch)

    fun clearRecent()

    fun clearSuggestions()
}
