/*
 * Looks up one contacted listing by id, returning exactly what the repository yields, with no
 * filtering or mapping applied here.
 */
package com.jalderex.core.domain.interactor.advertiser

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository
import com.jalderex.core.domain.entity.ContactedListing

class GetContactedListingByIdInteractor(private val repository: ContactedListingRepository) {
    /**
     * Null when no contacted listing has this id.
     */
    fun execute(listingId: String): ContactedListing? {
        return repository.getContactedListingById(listingId)
    }
}
