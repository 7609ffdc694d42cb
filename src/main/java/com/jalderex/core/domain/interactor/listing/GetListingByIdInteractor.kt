/*
 * Turns a listing response into a domain Listing for one id. It pairs the response with the
 * glossary through zipWith and converts it with toListing.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import io.reactivex.Single

class GetListingByIdInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository
) {

    /**
     * The returned Single subscribes to both lookups only when it is itself subscribed. If either
     * lookup fails, it ends with that error and emits no Listing.
     */
    fun execute(listingId: String): Single<Listing> {
        return listingRepository.getListingById(listingId)
            .zipWith(glossaryRepository.getGlossaryLegacy(false),
                { listingResponse: ListingResponse, glossary: Glossary -> listingResponse.toListing(glossary) }
            )
    }

}
