/*
 * Fetches the listings found at a path and wraps them, with the glossary, into a PaginatedSearch.
 * There are two entry points: a coroutine Flow and an Rx Single. Both feed the same private
 * mapper, so the two paths give the same shape of result.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.ext.toListings
import com.jalderex.core.domain.interactor.listing.ext.toCampaignMap
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import io.reactivex.Single

class GetListingsByUrlInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository,
) {
    /**
     * The flow is cold, so each collection repeats both fetches. The glossary is fetched first and
     * the listings second, one after the other, and the flow emits exactly one PaginatedSearch. An
     * exception from either fetch ends the flow without emitting.
     */
    fun execute(path: String): Flow<PaginatedSearch> = flow {
        val glossary = glossaryRepository.getGlossary(false)
        val listingsResponse = listingRepository.getListingsByUrl(path)
        emit(getPaginatedSearch(listingsResponse, glossary))
    }

    /**
     * The bound reference ::getPaginatedSearch is the zipper, so the listings response comes first
     * and the glossary second.
     */
    fun legacyExecute(path: String): Single<PaginatedSearch> =
        listingRepository
            .getListingsByUrlLegacy(path)
            .zipWith(
                glossaryRepository.getGlossaryLegacy(false),
                ::getPaginatedSearch,
            )

    /**
     * When seasonalCampaigns is null, toListings receives a null campaign map instead of an empty
     * one. Page, fullUriFragments and totalCount are copied through unchanged.
     */
    private fun getPaginatedSearch(listingsResponse: ListingsResponse, glossary: Glossary): PaginatedSearch =
        PaginatedSearch(
            listingsResponse.search.result.listings.toListings(
                glossary,
                listingsResponse.seasonalCampaigns?.toCampaignMap(),
            ),
            listingsResponse.page,
            listingsResponse.fullUriFragments,
            listingsResponse.search.totalCount,
        )
}
