/*
 * Local storage of ContactedListing records: save one, read all or one by id, delete by id, and
 * purge entries older than a number of days, measured from a timestamp the caller passes.
 */
package com.jalderex.core.data.datasource.local.advertiser

import com.jalderex.core.domain.entity.ContactedListing

interface ContactedListingRepository {
    fun saveContactedListing(listing: ContactedListing)

    /**
     * The list is nullable, so callers must handle null as well as empty.
     */
    fun getContactedListings(): List<ContactedListing>?

    fun getContactedListingById(listingId: String): ContactedListing?

    fun removeExpiredContactedListings(expirationDays: Long, currentTimeStamp: Long)

    fun deleteContactedListing(listingId: String)
}
