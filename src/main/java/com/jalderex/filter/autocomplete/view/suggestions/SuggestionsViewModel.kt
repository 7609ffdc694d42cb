/*
 * Runs the repository search for the query on the IO context, then posts either the results or the
 * thrown error to state, each tagged with the query.
 */
package com.jalderex.filter.autocomplete.view.suggestions

import kotlinx.coroutines.withContext
import search.SearchState
import search.SearchViewModel

suspend fun SearchViewModel.getSuggestionsForQuery(query: String) {
    try {
        val items = withContext(contextProvider.getIoContext()) {
            repository.search(query)
        }

        state.postValue(SearchState.OnSearchResult(query, items))
    } catch (ex: Throwable) {
        state.postValue(SearchState.OnSearchResultError(ex, query))
    }
}
