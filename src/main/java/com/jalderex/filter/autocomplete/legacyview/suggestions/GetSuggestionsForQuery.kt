/*
 * Fetches suggestions on the IO context and posts either a result state or an error state, each
 * carrying the query, to the view model's state.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions

import kotlinx.coroutines.withContext
import search.SearchState
import app.suggestions.SuggestionViewModel

internal suspend fun SuggestionViewModel.getSuggestionsForQuery(query: String) {
    try {
        contextProvider.getIoContext().let { context ->
            withContext(context) { fetchSuggestionItems(query) }
        }.let { suggestionItems ->
            state.postValue(SearchState.OnSearchResult(query, suggestionItems))
        }
    } catch (throwable: Throwable) {
        // Any throwable from the context lookup, the fetch or the post becomes an error state
        // instead of being rethrown.
        state.postValue(SearchState.OnSearchResultError(throwable, query))
    }
}
