/*
 * Returns suggestions from exactly one source: the suggestions inside loaded filter params when
 * fromFilterParams is true, or the saved-suggestions interactor's result otherwise. A null from
 * the filter path becomes an empty list.
 */
package app.helpers

import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor

fun loadSuggestions(
    fromFilterParams: Boolean,
    getSavedSuggestionsInteractor: GetSavedSuggestionsInteractor,
    loadFilterParamsInteractor: LoadFilterParamsInteractor
): List<Suggestion> {

    return if (fromFilterParams) {
        loadFilterParamsInteractor.execute()?.suggestions ?: emptyList()
    } else {
        getSavedSuggestionsInteractor.execute()
    }
}
