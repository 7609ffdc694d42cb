/*
 * Stores a whole list of LocationSuggestionItem as one value in its Paper book. Each write
 * replaces the entire list rather than appending to it, and read hands back that list or null.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import io.paperdb.Paper

class LocationSuggestionItemStore : Store<List<LocationSuggestionItem>> {
    override fun clearCache() {
        Paper.book(BOOK_LOCATION_SUGGESTION_ITEM).destroy()
    }

    /**
     * The cast is unchecked because of type erasure: it checks only that the stored value is a
     * List or null, not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(): List<LocationSuggestionItem>? =
        Paper.book(BOOK_LOCATION_SUGGESTION_ITEM)
            .read(BOOK_LOCATION_SUGGESTION_KEY) as List<LocationSuggestionItem>?

    override fun write(list: List<LocationSuggestionItem>?) {
        // A null list is ignored, while an empty list is stored as it is.
        list?.let {
            Paper.book(BOOK_LOCATION_SUGGESTION_ITEM).write(BOOK_LOCATION_SUGGESTION_KEY, it)
        }
    }

    companion object {
        const val BOOK_LOCATION_SUGGESTION_ITEM = "locationSuggestionItem"
        const val BOOK_LOCATION_SUGGESTION_KEY = "locationSuggestionItemKey"
    }
}
