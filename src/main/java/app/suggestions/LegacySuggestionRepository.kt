/*
 * Autocomplete suggestions: a suspending fetch by query, plus plain calls for saved suggestions
 * and for a recent-search list that can be added to, removed from and cleared.
 */
package app.suggestions

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

interface LegacySuggestionRepository {
    /**
     * Suspends, so call it from a coroutine; returns suggestions for the query.
     */
    suspend fun fetchSuggestions(query: String): List<SuggestionItem>
    /**
     * Only fetchSuggestions suspends, so these can be called outside a coroutine.
     */
    fun getSavedSuggestions(): List<SuggestionItem>
    fun addRecentSearch(item: SuggestionItem)
    fun removeRecentSearch(item: SuggestionItem)
    fun getRecentSearch(): List<SuggestionItem>
    fun clear()
}
