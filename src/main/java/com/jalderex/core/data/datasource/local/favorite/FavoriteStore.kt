/*
 * Persists a single FavoriteResponse in the Paper book "favorite" under one fixed key. Read
 * returns null until something is written, and clearCache removes the whole book.
 */
package com.jalderex.core.data.datasource.local.favorite

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import io.paperdb.Paper

class FavoriteStore : Store<FavoriteResponse> {
    override fun clearCache() {
        Paper.book(BOOK_FAVORITE).destroy()
    }

    override fun read(): FavoriteResponse? = Paper.book(BOOK_FAVORITE).read(BOOK_FAVORITE_KEY, null)

    override fun write(response: FavoriteResponse?) {
        // A null response is ignored, so the previously saved value stays. Only clearCache empties
        // it.
        response?.let { Paper.book(BOOK_FAVORITE).write(BOOK_FAVORITE_KEY, it) }
    }

    companion object {
        const val BOOK_FAVORITE = "favorite"
        const val BOOK_FAVORITE_KEY = "favoriteKey"
    }
}
