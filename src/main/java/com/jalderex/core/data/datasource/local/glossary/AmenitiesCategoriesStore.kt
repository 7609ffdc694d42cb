/*
 * Persists an AmenitiesCategoriesResponse, a type from the cloud entity package, in a Paper book
 * of its own under one constant key. Read returns the saved value, or null if nothing has been
 * saved.
 */
package com.jalderex.core.data.datasource.local.glossary

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse
import com.jalderex.core.data.datasource.local.store.Store
import io.paperdb.Paper

class AmenitiesCategoriesStore : Store<AmenitiesCategoriesResponse> {
    override fun clearCache() {
        Paper.book(AMENITIES_CATEGORIES_BOOK).destroy()
    }

    override fun read(): AmenitiesCategoriesResponse? =
        Paper.book(AMENITIES_CATEGORIES_BOOK).read(AMENITIES_CATEGORIES_BOOK_KEY, null)

    override fun write(response: AmenitiesCategoriesResponse?) {
        // Inside let, the code writes response directly; after the null check it is the same
        // non-null value as it.
        response?.let { Paper.book(AMENITIES_CATEGORIES_BOOK).write(AMENITIES_CATEGORIES_BOOK_KEY, response) }
    }

    /**
     * Paper finds entries by these exact strings, so renaming either constant leaves previously
     * written data unreachable.
     */
    companion object {
        const val AMENITIES_CATEGORIES_BOOK = "amenities_categories_book"
        const val AMENITIES_CATEGORIES_BOOK_KEY = "amenities_categories_book_key"
    }
}
