/*
 * Removes a suggestion from the fragment's list and from the adapter's list, then refreshes the
 * adapter. It hides the mask once the list is empty, except in legacy mode.
 */
package com.jalderex.filter.autocomplete.view.main

import android.view.View
import autocomplete.AutoCompleteAdapter
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

class RemoveSuggestionAction(private val autoCompleteFragment: AutoCompleteFragment) :
    Function1<SuggestionItem, Unit> {
    override fun invoke(suggestionToRemove: SuggestionItem) {
        autoCompleteFragment.apply {

            items.remove(suggestionToRemove)

            if (items.isEmpty() && !isLegacyMode) {
                resourceProvider.viewMask?.visibility = View.GONE
            }

            resourceProvider.listLocation?.adapter?.also { adapter ->

                if (adapter is AutoCompleteAdapter) {

                    // Matching uses `equals` first. If that fails, the first adapter item with the
                    // same non-null `refId` is removed. With a null `refId`, nothing is removed.
                    val index = adapter.items.indexOf(suggestionToRemove)

                    if (index == -1) {
                        val foundItem =
                            adapter.items.find { suggestion ->
                                suggestion.refId != null && suggestion.refId == suggestionToRemove.refId
                            }

                        foundItem?.apply {
                            adapter.items.remove(this)
                        }

                    } else {
                        adapter.items.removeAt(index)
                    }

                    // Called even when nothing matched, so the whole list is redrawn every time.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
