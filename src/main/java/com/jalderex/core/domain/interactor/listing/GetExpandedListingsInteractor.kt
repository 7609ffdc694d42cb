/*
 * Builds a flow that emits one paginated search of expanded listings for a source. The caller's
 * filter params gain deduplication, the listings are fetched with them, and the result is shaped
 * using the glossary.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetExpandedListingsInteractor(
    internal val listingRepository: ListingRepository,
    internal val glossaryRepository: GlossaryRepository
) {

    /**
     * The flow is cold, so both repository calls run again each time it is collected.
     */
    fun execute(sourceId: String, filterParams: FilterParams): Flow<PaginatedSearch> = flow {
        // A builder seeded from the caller's params adds deduplication, and only the built result
        // reaches the repository.
        val temporaryParams = with(FilterParams.Builder(filterParams)) {
            withDeduplication()
            build<FilterParams>()
        }
        emit(
            listingRepository
                .getExpandedListings(temporaryParams, sourceId)
                .getPaginatedSearch(glossaryRepository.getGlossary(false))
        )
    }
}
