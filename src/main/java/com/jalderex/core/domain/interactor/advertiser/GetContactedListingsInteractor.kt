/*
 * Returns all contacted listings from the repository as is; the result may be null as well as
 * empty.
 */
package com.jalderex.core.domain.interactor.advertiser

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.entity.ContactedListing

class GetContactedListingsInteractor(private val repository: ContactedListingRepository) {
    fun execute(): List<ContactedListing>? {
        return repository.getContactedListings()
    }
}
