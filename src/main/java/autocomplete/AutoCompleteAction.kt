/*
 * Outcomes the autocomplete view model posts for its view. Each clear, saved-places load, remove
 * and save has a success case and a matching error case that carries the Throwable.
 */
package autocomplete

import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem

sealed class AutoCompleteAction {

    object OnItemsCleared : AutoCompleteAction()

    data class OnItemsClearedError(
        val ex: Throwable
    ) : AutoCompleteAction()

    data class OnSavedLocationsError(
        val ex: Throwable
    ) : AutoCompleteAction()

    data class OnSavedLocationsLoaded(
        val items: List<SuggestionItem>
    ) : AutoCompleteAction()

    data class OnItemRemovedError(
        val ex: Throwable
    ) : AutoCompleteAction()

    data class OnItemRemoved(
        val item: SuggestionItem
    ) : AutoCompleteAction()

    data class OnNewItemSavedError(
        val ex: Throwable
    ) : AutoCompleteAction()

    /**
     * Pairs the saved item with the text typed when it was chosen, as saveNewItem posts it.
     */
    data class OnNewItemSaved(
        val item: SuggestionItem,
        val query: String
    ) : AutoCompleteAction()
}
