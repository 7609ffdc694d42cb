/*
 * Keeps one LocationSuggestionItem in its own Paper book under a single key. Each non-null write
 * overwrites it, and clearCache drops it by destroying the book.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import io.paperdb.Paper

class CurrentLocationSuggestionItemStore : Store<LocationSuggestionItem> {
    override fun clearCache() {
        Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM).destroy()
    }

    /**
     * Uses the one-argument read, which yields null when the key was never written or the book was
     * destroyed.
     */
    override fun read(): LocationSuggestionItem? =
        Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM)
            .read(BOOK_CURRENT_LOCATION_SUGGESTION_KEY)

    override fun write(item: LocationSuggestionItem?) {
        // Writing null does nothing; it does not delete the stored item.
        item?.let {
            Paper.book(BOOK_CURRENT_LOCATION_SUGGESTION_ITEM).write(BOOK_CURRENT_LOCATION_SUGGESTION_KEY, it)
        }
    }

    companion object {
        const val BOOK_CURRENT_LOCATION_SUGGESTION_ITEM = "currentLocationSuggestionItem"
        const val BOOK_CURRENT_LOCATION_SUGGESTION_KEY = "currentLocationSuggestionItemKey"
    }
}
