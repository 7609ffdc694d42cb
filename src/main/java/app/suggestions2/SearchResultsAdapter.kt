/*
 * Lists autocomplete suggestions with one row per result, and every row uses the same view type.
 */
package app.suggestions2

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import com.jalderex.filter.autocomplete.view.suggestions.adapters.AutoCompleteSuggestionsAdapter

internal class SearchResultsAdapter(
    results: List<SuggestionItem>,
    clickListener: Function1<in SuggestionItem, Unit>
) : AutoCompleteSuggestionsAdapter(
    results = results,
    onItemClick = clickListener,
) {
    override fun getItemCount(): Int {
        return results.size
    }

    /**
     * Every position returns suggestionViewType, so only one kind of row is ever created.
     */
    override fun getItemViewType(position: Int): Int {
        return suggestionViewType
    }
}
