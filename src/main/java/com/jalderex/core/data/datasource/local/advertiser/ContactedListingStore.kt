/*
 * Persists the list of contacted listings in its own Paper book as a Store, so reads, writes and
 * clearing all act on that book.
 */
package com.jalderex.core.data.datasource.local.advertiser

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.ContactedListing
import io.paperdb.Paper

class ContactedListingStore : Store<List<ContactedListing>> {

    /**
     * Returns null when nothing is stored under the key.
     */
    override fun read(): List<ContactedListing>? {
        return Paper.book(BOOK_CONTACTED_LISTING).read<List<ContactedListing>>(BOOK_CONTACTED_LISTING_KEY)
    }

    /**
     * A null list is skipped and leaves any stored list in place; only clearCache empties it.
     */
    override fun write(response: List<ContactedListing>?) {
        if (response != null) {
            Paper.book(BOOK_CONTACTED_LISTING).write(BOOK_CONTACTED_LISTING_KEY, response)
        }
    }

    override fun clearCache() {
        Paper.book(BOOK_CONTACTED_LISTING).destroy()
    }

    companion object {
        const val BOOK_CONTACTED_LISTING = "contactedListing"
        const val BOOK_CONTACTED_LISTING_KEY = "contactedListingKey"
    }
}
