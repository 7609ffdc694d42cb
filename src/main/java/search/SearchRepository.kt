/*
 * Declares suggestion storage: synchronous reads of cached and recent items, saving, clearing, and
 * a suspending query search.
 */
package search

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

interface SearchRepository {
  fun getCachedSuggestions(): List<SuggestionItem>
  fun save(item: SuggestionItem)
  fun getRecentSearch(): List<SuggestionItem>
  fun clear()
  suspend fun search(query: String): List<SuggestionItem>
}
