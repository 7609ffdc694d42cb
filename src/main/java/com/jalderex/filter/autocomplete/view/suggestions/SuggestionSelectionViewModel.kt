/*
 * Shares the latest chosen suggestion between screens through LiveData that observers read.
 */
package com.jalderex.filter.autocomplete.view.suggestions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Hands the suggestion chosen on the suggestions screen, with the text typed for it, back to the
 * location selector that opened it.
 */
class SuggestionSelectionViewModel : ViewModel() {

    val selection = MutableLiveData<Pair<String, SuggestionItem>>()

    fun saveSelection(choice: Pair<String, SuggestionItem>) {
        // Setting value must happen on the main thread, and observers receive the new pair.
        selection.value = choice
    }
}
