/*
 * Builds the amenity filter state, meaning the full catalogue plus the user's current selection.
 * execute loads the saved filter params and the catalogue on the IO context, then resolves the
 * saved ids against that catalogue. It also appends free-text query terms as extra amenities.
 * getAllAmenities assembles the catalogue from the categories response and the glossary.
 */
package com.jalderex.core.domain.interactor.amenities

import com.jalderex.core.AlfredContextProvider
import com.jalderex.core.data.datasource.cloud.entity.CategoryResponse
import com.jalderex.core.domain.entity.filters.amenities.Amenities
import com.jalderex.core.domain.entity.filters.amenities.Amenity
import com.jalderex.core.domain.entity.filters.amenities.AmenityCategoryType
import com.jalderex.core.domain.entity.filters.extensions.amenities
import com.jalderex.core.domain.entity.filters.extensions.query
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.repository.AmenitiesCategoriesRepository
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import kotlinx.coroutines.withContext

class AmenitiesInteractor(
    private val repository: AmenitiesCategoriesRepository,
    private val filterParamsInteractor: LoadFilterParamsInteractor,
    private val glossaryRepository: GlossaryRepository,
    private val contextProvider: AlfredContextProvider
) {

    suspend fun execute(): Amenities {
        return try {
            withContext(contextProvider.io) {
                val amenities = mutableListOf<Amenity>()
                val params = filterParamsInteractor.execute()
                // Deduplicates by id. If an id appears twice, for example in two categories, the
                // later entry wins but keeps the earlier position.
                val allAmenities = getAllAmenities().associateBy { it.id }.values.toList()
                // Selected ids keep the order stored in params, and any id absent from the
                // catalogue is silently dropped.
                amenities.addAll(
                    params?.amenities()?.mapNotNull { id -> allAmenities.firstOrNull { id == it.id } }
                        ?.toMutableList()
                        ?: mutableListOf()
                )
                // Each query string becomes its own amenity, using the string as both id and name.
                params?.query()?.let { amenities.addAll(it.map { it.toAmenity() }) }

                Amenities(
                    amenities = allAmenities,
                    selectedAmenities = amenities
                )
            }
        } catch (e: Exception) {
            // Any failure from params, categories or glossary yields empty lists instead of
            // propagating.
            Amenities(amenities = listOf(), selectedAmenities = listOf())
        }
    }

    private suspend fun getAllAmenities(): List<Amenity> {
        val amenitiesCategories = repository.getCategories()
        val glossary = glossaryRepository.getGlossary(false)
        // Glossary misses are skipped, and items with a null id become an empty id and are
        // filtered out. Top amenities get addToFooter set.
        val topAmenities = amenitiesCategories.topAmenities.mapNotNull { glossary.amenities?.get(it) }
            .map { it.toAmenity(amenitiesCategories.categories, addToFooter = true) }
            .filter { it.id.isNotEmpty() }
        // Excluding top ids here keeps each top amenity only in its footer-flagged form.
        val secondaryTopAmenities =
            amenitiesCategories.categories.flatMap { it.category.amenities }
                .filter { id -> topAmenities.none { it.id == id } }
                .mapNotNull { glossary.amenities?.get(it) }
                .map { it.toAmenity(amenitiesCategories.categories) }
                .filter { it.id.isNotEmpty() }
        // Secondary amenities come first, and top amenities follow them.
        return (secondaryTopAmenities + topAmenities)
    }

    private fun AmenityItem.toAmenity(
        categories: List<CategoryResponse>,
        isHighlighted: Boolean = false,
        addToFooter: Boolean = false
    ): Amenity {
        val id = this.id.orEmpty()
        return Amenity(
            id,
            singular,
            getCategoryForId(categories, this.id),
            isHighlighted,
            addToFooter
        )
    }

    /**
     * This amenity is flagged as a query, so it can be told apart from catalogue entries.
     */
    private fun String.toAmenity() = Amenity(
        id = this,
        name = this,
        category = AmenityCategoryType.OUTRAS.toString(),
        isQuery = true,
        isTopAmenity = false
    )

    /**
     * The first category whose amenity list contains the id supplies the name; otherwise OUTRAS is
     * used.
     */
    private fun getCategoryForId(categories: List<CategoryResponse>, id: String?): String {
        return categories.find { it.category.amenities.contains(id) }?.category?.name
            ?: AmenityCategoryType.OUTRAS.toString()
    }
}
