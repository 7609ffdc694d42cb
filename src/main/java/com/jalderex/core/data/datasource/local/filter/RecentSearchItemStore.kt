/*
 * Holds the recent-search list of RecentSearchItem as a single Paper entry. The list is replaced
 * whole on every non-null write and removed only by clearCache.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearchItem
import io.paperdb.Paper

class RecentSearchItemStore : Store<List<RecentSearchItem>> {
    override fun clearCache() {
        Paper.book(BOOK_RECENT_SEARCH_ITEM).destroy()
    }

    /**
     * Because of erasure, this cast checks only that the stored value is a List; element types are
     * not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(): List<RecentSearchItem>? =
        Paper.book(BOOK_RECENT_SEARCH_ITEM).read(BOOK_RECENT_SEARCH_KEY) as List<RecentSearchItem>?

    override fun write(list: List<RecentSearchItem>?) {
        // Writing null keeps the existing list.
        list?.let { Paper.book(BOOK_RECENT_SEARCH_ITEM).write(BOOK_RECENT_SEARCH_KEY, it) }
    }

    companion object {
        const val BOOK_RECENT_SEARCH_ITEM = "recentSearchItem"
        const val BOOK_RECENT_SEARCH_KEY = "recentSearchItemKey"
    }
}
