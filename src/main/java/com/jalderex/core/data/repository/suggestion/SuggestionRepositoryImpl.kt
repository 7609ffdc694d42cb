/*
 * Keeps two locally stored lists, saved suggestions and recent searches, and edits each one by
 * reading the whole list, building a new list and writing it back. Recent searches are stored
 * wrapped in RecentSearch and unwrapped on read, so callers work with Suggestion values except
 * when deleting.
 */
package com.jalderex.core.data.repository.suggestion

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.repository.SuggestionRepository
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.suggestion.RecentSearch

class SuggestionRepositoryImpl(
    private val localStoreSuggestion: LocalStoreRepository<List<Suggestion>>,
    private val localStoreRecentSearch: LocalStoreRepository<List<RecentSearch>>
) : SuggestionRepository {

    override fun getSuggestions(): List<Suggestion> {
        return localStoreSuggestion.response.orEmpty()
    }

    /**
     * Any equal entry is removed first and the item is then appended, so it appears only once and
     * moves to the end: saving A into [A, B] gives [B, A].
     */
    override fun saveSuggestion(item: Suggestion) {
        val suggestion = getSuggestions()
            .filter { it != item }
            .plus(item)
        localStoreSuggestion.response = suggestion
    }

    /**
     * Entries are matched by refId rather than by equality; if nothing was stored, the null result
     * is written back.
     */
    override fun deleteSuggestion(item: Suggestion) {
        val suggestion = localStoreSuggestion.response
            ?.filterNot { it.refId == item.refId }
        localStoreSuggestion.response = suggestion
    }

    override fun getRecentSearch(): List<Suggestion> {
        return localStoreRecentSearch.response.orEmpty()
            .map { it.actual }
    }

    override fun saveRecent(item: Suggestion) {
        val suggestion = localStoreRecentSearch.response.orEmpty()
            .filter { it.actual != item }
            .plus(RecentSearch(item))

        localStoreRecentSearch.response = suggestion
    }

    override fun deleteRecent(item: RecentSearch) {
        val suggestion = localStoreRecentSearch.response?.filterNot { it.actual.refId == item.actual.refId }
        localStoreRecentSearch.response = suggestion
    }

    override fun clearRecent() {
        localStoreRecentSearch.clearCache()
    }

    override fun clearSuggestions() {
        localStoreSuggestion.clearCache()
    }
}
