/*
 * Opens the suggestions screen through the fragment when invoked.
 */
package com.jalderex.filter.autocomplete.view.main

class ShowSuggestionsAction(private val autoCompleteFragment: AutoCompleteFragment) :
    Function0<Unit> {
    override fun invoke() {
        autoCompleteFragment.showSuggestions()
    }
}
