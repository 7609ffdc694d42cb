/*
 * Persists a contacted listing by passing it unchanged to the repository, which owns any
 * validation or overwrite behaviour.
 */
package com.jalderex.core.domain.interactor.advertiser

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.entity.ContactedListing

class SaveContactedListingInteractor(private val repository: ContactedListingRepository) {
    fun execute(listing: ContactedListing) {
        repository.saveContactedListing(listing)
    }
}
