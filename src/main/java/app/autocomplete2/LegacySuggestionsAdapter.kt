/*
 * Wraps the shared autocomplete suggestions adapter for the legacy view, passing results, config
 * and the click callback straight to its constructor.
 */
package app.autocomplete2

import com.jalderex.filter.autocomplete.domain.models.Config
import com.jalderex.filter.autocomplete.legacyview.suggestions.adapter.AutoCompleteSuggestionsAdapter
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

internal class LegacySuggestionsAdapter(
    results: List<SuggestionItem>,
    config: Config,
    itemClickListener: (SuggestionItem) -> Unit
) : AutoCompleteSuggestionsAdapter(
    results, config, itemClickListener = itemClickListener
) {

    /**
     * Every position reports the same suggestion view type, so rows never mix layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return suggestionViewType
    }

    override fun getItemCount(): Int {
        return results.size
    }
}
