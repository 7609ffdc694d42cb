/*
 * Saves the FilterParams in a dedicated Paper book under one key. A later read returns the last
 * non-null value written, until clearCache is called.
 */
package com.jalderex.core.data.datasource.local.filter

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.filters.FilterParams
import io.paperdb.Paper

class FilterParamStore : Store<FilterParams> {
    override fun clearCache() {
        Paper.book(BOOK_FILTER_PARAMS).destroy()
    }

    /**
     * The null default is what comes back when nothing has been saved yet.
     */
    override fun read(): FilterParams? = Paper.book(BOOK_FILTER_PARAMS).read(BOOK_FILTER_PARAMS_KEY, null)

    override fun write(params: FilterParams?) {
        // Null input leaves the saved params untouched.
        params?.let { Paper.book(BOOK_FILTER_PARAMS).write(BOOK_FILTER_PARAMS_KEY, it) }
    }

    companion object {
        const val BOOK_FILTER_PARAMS = "filterParams"
        const val BOOK_FILTER_PARAMS_KEY = "filterParamsKey"
    }
}
