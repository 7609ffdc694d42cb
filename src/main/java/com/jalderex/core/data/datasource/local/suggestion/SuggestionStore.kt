/*
 * Keeps a list of Suggestion values as a single Paper entry. Each non-null write overwrites it,
 * and read returns the list, or null when nothing is stored.
 */
package com.jalderex.core.data.datasource.local.suggestion

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.Suggestion
import io.paperdb.Paper

class SuggestionStore : Store<List<Suggestion>> {
    override fun clearCache() {
        Paper.book(SUGGESTION_BOOK).destroy()
    }

    /**
     * The unchecked cast checks only for a List or null; elements are taken to be Suggestion, as
     * they were written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(): List<Suggestion>? = Paper.book(SUGGESTION_BOOK).read(SUGGESTION_LIST_KEY) as List<Suggestion>?

    override fun write(list: List<Suggestion>?) {
        list?.let { Paper.book(SUGGESTION_BOOK).write(SUGGESTION_LIST_KEY, it) }
    }

    /**
     * These book and key strings locate the stored data, so changing them orphans anything written
     * before.
     */
    companion object {
        const val SUGGESTION_BOOK = "suggestion_book"
        const val SUGGESTION_LIST_KEY = "suggestion_key"
    }
}
