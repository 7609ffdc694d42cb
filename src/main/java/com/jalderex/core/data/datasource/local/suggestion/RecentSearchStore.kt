/*
 * Saves the list of RecentSearch entries as one value in the "recent_search_book" Paper book.
 * Every non-null write replaces the whole list, and clearCache removes it.
 */
package com.jalderex.core.data.datasource.local.suggestion

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.suggestion.RecentSearch
import io.paperdb.Paper

class RecentSearchStore : Store<List<RecentSearch>> {
    override fun clearCache() {
        Paper.book(RECENT_SEARCH_BOOK).destroy()
    }

    /**
     * Only the List type survives erasure, so this unchecked cast does not verify that each
     * element is a RecentSearch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(): List<RecentSearch>? = Paper.book(RECENT_SEARCH_BOOK).read(RECENT_SEARCH_KEY) as List<RecentSearch>?

    override fun write(list: List<RecentSearch>?) {
        // Null leaves the stored list unchanged.
        list?.let { Paper.book(RECENT_SEARCH_BOOK).write(RECENT_SEARCH_KEY, it) }
    }

    companion object {
        const val RECENT_SEARCH_BOOK = "recent_search_book"
        const val RECENT_SEARCH_KEY = "recent_search_key"
    }
}
