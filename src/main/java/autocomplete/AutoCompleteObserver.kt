/*
 * A single observer class serves two streams of AutoCompleteFragment, chosen by kind. Kind 0
 * passes a chosen (query, suggestion) pair to the view model to be saved. Any other kind handles
 * AutoCompleteAction results by replacing fragment.items and rebuilding the list adapter, by
 * removing or clearing entries, or by logging failures. Values of the wrong type are ignored.
 */
package autocomplete

import android.view.View
import androidx.lifecycle.Observer
import com.jalderex.filter.autocomplete.view.main.AutoCompleteFragment
import com.jalderex.filter.autocomplete.view.main.RemoveSuggestionAction
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import logging.ErrorLogger

/**
 * The location selector's observers: 0 takes the suggestion chosen on the suggestions screen, 1
 * the view model's actions.
 */
class AutoCompleteObserver(
    private val fragment: AutoCompleteFragment,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every kind other than 0 falls through to action handling, not only 1.
        if (kind == 0) {
            // A value that is not a Pair, including null, returns without saving anything.
            val (query, item) = value as? Pair<String, SuggestionItem> ?: return
            fragment.viewModel.saveNewItem(query, item)
            return
        }
        // Null or a value that is not an action returns before the when.
        when (val action = value as? AutoCompleteAction ?: return) {
            is AutoCompleteAction.OnSavedLocationsLoaded -> showItems(action.items)
            is AutoCompleteAction.OnNewItemSaved ->
                // A place already chosen is not listed twice.
                if (fragment.items.none { it.refId == action.item.refId && it.title == action.item.title }) {
                    // The new item goes last in a new list, and showItems then replaces
                    // fragment.items with a mutable copy of it. Two items count as the same only
                    // when both refId and title match.
                    showItems(fragment.items + action.item)
                }
            is AutoCompleteAction.OnSavedLocationsError -> ErrorLogger.log(action.ex)
            is AutoCompleteAction.OnNewItemSavedError -> ErrorLogger.log(action.ex)
            is AutoCompleteAction.OnItemRemovedError -> ErrorLogger.log(action.ex)
            is AutoCompleteAction.OnItemsClearedError -> ErrorLogger.log(action.ex)
            is AutoCompleteAction.OnItemRemoved -> RemoveSuggestionAction(fragment).invoke(action.item)
            is AutoCompleteAction.OnItemsCleared -> fragment.clear()
        }
    }

    private fun showItems(items: List<SuggestionItem>) {
        fragment.items = items.toMutableList()
        // The mask is only ever shown here, never hidden. An empty list outside legacy mode leaves
        // its visibility as it was.
        if (items.isNotEmpty() || fragment.isLegacyMode) {
            fragment.resourceProvider.viewMask?.visibility = View.VISIBLE
        }
        // A new adapter is built on every call over a second copy of the items, so changes the
        // adapter makes to its list do not reach fragment.items.
        fragment.resourceProvider.listLocation?.adapter = AutoCompleteAdapter(
            fragment.items.toMutableList(),
            { fragment.showSuggestions() },
            RemoveSuggestionAction(fragment),
            true
        )
    }
}
