/*
 * Wraps a SearchLocationAdapter as a no-argument function that calls the adapter's clickListener.
 */
package com.jalderex.filter.autocomplete.view.suggestions.adapters

import app.suggestions2.SearchLocationAdapter

class SearchLocationClickAction(
    val adapter: SearchLocationAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.clickListener.invoke()
    }
}
