/*
 * Loads facet items for a filter. It adds the requested facets to the params, then fetches the
 * glossary, the amenity category names and the raw facets concurrently on the provider's io
 * context, and merges them into facet items. Any failure yields an empty list instead of an
 * exception.
 */
package com.jalderex.core.domain.interactor.listing

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.entity.Facet
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.listing.FacetItem
import com.jalderex.core.domain.ext.withGlossary
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.ListingRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetFacetsInteractor(
    internal val listingRepository: ListingRepository,
    internal val glossaryRepository: GlossaryRepository,
    internal val amenitiesCategoriesRepository: AmenitiesCategoriesRepository,
    private val contextProvider: AlfredContextProvider
) {

    suspend fun execute(
        facets: List<Facet>,
        params: FilterParams,
        noCategoryDefaultLabel: String
    ): List<FacetItem> =
        try {
            val newTemporaryParams = with(FilterParams.Builder(params)) {
                withFacets(facets)
                build<FilterParams>()
            }
            // All three async calls start at once inside this scope; if one fails, the scope fails
            // and the catch below takes over.
            withContext(contextProvider.io) {
                val glossary = async { glossaryRepository.getGlossary(false) }
                val amenitiesCategories = async {
                    // Only each entry's category field is kept, giving withGlossary a plain list.
                    amenitiesCategoriesRepository.getCategories()
                        .categories
                        .map { it.category }
                }
                val listings = async { listingRepository.getFacets(newTemporaryParams) }
                // Awaiting happens only here, so the three fetches overlap; the caller's default
                // label is passed on unchanged.
                listings.await().withGlossary(
                    glossary.await(),
                    amenitiesCategories.await(),
                    noCategoryDefaultLabel
                )
            }
        } catch (error: Throwable) {
            // Errors from building params, any fetch or the merge all land here, so callers see an
            // empty list rather than a thrown error.
            listOf<FacetItem>()
        }
}
