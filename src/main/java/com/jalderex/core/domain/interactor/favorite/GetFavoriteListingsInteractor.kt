/*
 * Loads the favorite listings together with the glossary, converts each raw listing into a Listing
 * using that glossary, and drops those whose status is UNPARSED. The coroutine variant and the
 * RxJava variant apply the same mapping and filtering, so they produce the same list.
 */
package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingStatus
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.ext.toListing
import com.jalderex.core.domain.repository.favorite.GlueFavoriteRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import io.reactivex.Single

class GetFavoriteListingsInteractor(
    private val favoriteRepository: GlueFavoriteRepository,
    private val glossaryRepository: GlossaryRepository
) {

    /**
     * The Flow is cold, so each collection fetches the favorites first and then the glossary, one
     * after the other, and emits a single list.
     */
    fun execute(): Flow<List<Listing>> = flow {
        val response = favoriteRepository.getFavoriteListing()
        val glossary = glossaryRepository.getGlossary()
        // For example, three favorites where one converts to the UNPARSED status emit a list of
        // two listings.
        return@flow emit(response.items.map { it.listing.toListing(glossary) }.filter { it.status != ListingStatus.UNPARSED.status })
    }

    fun legacyExecute(): Single<List<Listing>> {
        // zipWith emits only after both Singles succeed, and an error from either one fails the
        // result.
        return favoriteRepository.getFavoriteListingLegacy().zipWith(glossaryRepository.getGlossaryLegacy(), { listingResponse: FavoriteListingResponse, glossary: Glossary ->
            listingResponse.items.map { it.listing.toListing(glossary) }.filter { it.status != ListingStatus.UNPARSED.status }
        })
    }
}
