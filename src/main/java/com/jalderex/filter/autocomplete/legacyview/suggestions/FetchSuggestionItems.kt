/*
 * Forwards the query unchanged to the view model repository's suggestion lookup.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions

import app.suggestions.SuggestionViewModel

internal suspend fun SuggestionViewModel.fetchSuggestionItems(query: String) =
    repository.fetchSuggestions(query)
