/*
 * Keeps a capped local record of contacted listings, with at most one record per listing id,
 * ordered newest contact first. Each save, expiry pass or delete rewrites the whole stored list.
 */
package com.jalderex.core.data.repository.advertiser

import com.jalderex.core.data.datasource.local.response
import com.jalderex.core.data.datasource.local.LocalStoreRepository
import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.entity.ContactedListing
import com.jalderex.core.domain.ext.append
import java.util.concurrent.TimeUnit

internal class ContactedListingRepositoryImpl(
    private val local: LocalStoreRepository<List<ContactedListing>>
) : ContactedListingRepository {

    /**
     * Maximum number of contacted listings to store in local storage.
     *
     * Beyond this limit, the oldest records are dropped.
     */
    private val maxSize = 50

    override fun saveContactedListing(listing: ContactedListing) {
        // Any earlier record for this id is dropped, so a repeated contact replaces it instead of
        // adding a second entry.
        val currentResponse = local.response?.filter { it.listingId != listing.listingId }
        // The order comes from contactTimeStamp, not from when the record was saved, so a record
        // saved with an older timestamp than 50 stored records is cut off straight away.
        local.response = currentResponse.append(listing)
            .sortedByDescending { it.contactTimeStamp }
            .take(maxSize)
    }

    override fun getContactedListings(): List<ContactedListing>? = local.response

    override fun getContactedListingById(listingId: String): ContactedListing? =
        local.response?.firstOrNull { it.listingId == listingId }

    /**
     * Removes expired records older than [expirationDays] based on [currentTimeStamp].
     */
    override fun removeExpiredContactedListings(expirationDays: Long, currentTimeStamp: Long) {

        val minValidTimestamp = currentTimeStamp - TimeUnit.DAYS.toMillis(expirationDays)
        // For example, 30 days is 2,592,000,000 ms, so with currentTimeStamp 3,000,000,000 the
        // cutoff is 408,000,000. If the cutoff is zero or below, nothing is removed.
        if (minValidTimestamp > 0) {
            val currentResponse = local.response
            local.response = currentResponse?.filter {
                it.contactTimeStamp >= minValidTimestamp
            }
        }
    }

    override fun deleteContactedListing(listingId: String) {
        // If nothing is stored, the stored value stays null.
        local.response = local.response?.filter {
            it.listingId != listingId
        }
    }
}
