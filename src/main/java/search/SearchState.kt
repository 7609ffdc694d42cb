/*
 * Lists every state the search screen can be posted; being sealed, a when over it can cover all
 * cases, with objects for stateless cases.
 */
package search

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

sealed class SearchState {

  object SearchIdle : SearchState()

  object SearchReset : SearchState()

  /**
   * The query travels with its results or error, so the screen knows which text they belong to.
   */
  data class OnSearchResult(val query: String, val results: List<SuggestionItem>) : SearchState()

  data class OnRecentSearchFetched(val recentSearch: List<SuggestionItem>) : SearchState()

  object RecentSearchesCleared : SearchState()

  data class OnRecentSearchesClearError(val ex: Throwable) : SearchState()

  data class OnSearchResultError(val ex: Throwable, val query: String) : SearchState()

  data class OnSearchByActualLocationResult(val item: SuggestionItem) : SearchState()

  data class OnSearchByActualLocationError(val ex: Throwable) : SearchState()

  /**
   * SearchViewModel posts this with false when fine location is not granted.
   */
  data class OnUserLocationPermissionNotGranted(val silentRequest: Boolean) : SearchState()
}
