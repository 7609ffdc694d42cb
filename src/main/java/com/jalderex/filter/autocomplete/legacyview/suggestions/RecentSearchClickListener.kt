/*
 * Invoking this callback with an item finishes the wrapped fragment's activity, using that item as
 * the selected result.
 */
package com.jalderex.filter.autocomplete.legacyview.suggestions

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

internal class RecentSearchClickListener(
    private val fragment: LegacySuggestionsFragment,
) : Function1<SuggestionItem, Unit> {
    override fun invoke(item: SuggestionItem) {
        LegacySuggestionsFragment.finishWithResult(fragment, item)
    }
}
