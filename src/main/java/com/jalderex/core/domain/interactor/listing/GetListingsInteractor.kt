/*
 * Loads a page of listings for a set of FilterParams and maps it with the glossary into a
 * PaginatedSearch. Either entry point can first rebuild the params with deduplication and store
 * them through SaveFilterParamsInteractor. It then asks the repository with those same params. The
 * two entry points differ in timing: the Flow does all of this on collection, while the legacy
 * path filters and saves at call time.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import io.reactivex.Single

class GetListingsInteractor(
    private val listingRepository: ListingRepository,
    private val glossaryRepository: GlossaryRepository,
    private val saveFilterParamsInteractor: SaveFilterParamsInteractor
) {

    fun execute(
        filterParams: FilterParams,
        saveFilterParams: Boolean = false,
        withDeduplication: Boolean = false
    ): Flow<PaginatedSearch> = flow {
        // Deduplication rebuilds the params from a copy through the Builder. When the flag is
        // false, the caller's instance is used as is.
        val filterParamsToUse = if (withDeduplication) {
            FilterParams.Builder(filterParams).withDeduplication().build()
        } else {
            filterParams
        }
        // Saving happens before the fetch, so the stored params are the deduplicated ones. They
        // are stored even if the later fetch fails.
        if (saveFilterParams) {
            saveFilterParamsInteractor.execute(filterParamsToUse)
        }
        // Here the listings are fetched before the glossary, the reverse of the by-URL interactor.
        val listingsResponse = listingRepository.getListings(filterParamsToUse)
        val glossary = glossaryRepository.getGlossary(false)
        emit(listingsResponse.getPaginatedSearch(glossary))
    }

    fun legacyExecute(
        filterParams: FilterParams,
        saveFilterParams: Boolean = false,
        withDeduplication: Boolean = false
    ): Single<PaginatedSearch> {
        val filterParamsToUse = if (withDeduplication) {
            FilterParams.Builder(filterParams).withDeduplication().build()
        } else {
            filterParams
        }

        // This runs when legacyExecute is called, not when the Single is subscribed. So the params
        // are saved even if the Single is never subscribed, and saved once more on each call.
        if (saveFilterParams) {
            saveFilterParamsInteractor.execute(filterParamsToUse)
        }
        // The extension reference ListingsResponse::getPaginatedSearch takes the response as its
        // receiver and the glossary as its argument. This matches zipWith's order.
        return listingRepository.getListingsLegacy(filterParamsToUse)
            .zipWith(glossaryRepository.getGlossaryLegacy(false), ListingsResponse::getPaginatedSearch)

    }


}
