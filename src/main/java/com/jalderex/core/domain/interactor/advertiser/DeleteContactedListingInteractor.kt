/*
 * Deletes a contacted listing by id by handing the id straight to the repository, returning
 * nothing.
 */
package com.jalderex.core.domain.interactor.advertiser

import com.jalderex.core.data.datasource.local.advertiser.ContactedListingRepository

class DeleteContactedListingInteractor(private val repository: ContactedListingRepository) {
    fun execute(listingId: String) {
        repository.deleteContactedListing(listingId)
    }
}
