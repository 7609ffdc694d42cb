/*
 * Purges expired contacted listings, forwarding both timestamps unchanged; how they are compared
 * is decided by the repository.
 */
package com.jalderex.core.domain.interactor.advertiser

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository

class RemoveExpiredContactedListingsInteractor(private val repository: ContactedListingRepository) {
    fun execute(expiredBefore: Long, currentTime: Long) {
        repository.removeExpiredContactedListings(expiredBefore, currentTime)
    }
}
