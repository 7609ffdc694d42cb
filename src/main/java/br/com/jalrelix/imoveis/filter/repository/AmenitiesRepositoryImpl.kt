/*
 * Loads amenities through the interactor and converts both the full and the selected lists into
 * list items for the response. The private extension does the conversion for each list, so both
 * share one mapping.
 */
package br.com.jalrelix.imoveis.filter.repository

import amenities.AmenitiesResponse
import com.jalderex.core.domain.entity.filters.amenities.Amenity
import com.jalderex.core.domain.interactor.amenities.AmenitiesInteractor
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType
import data.SuspendDataSource

class AmenitiesRepositoryImpl(
    private val amenitiesInteractor: AmenitiesInteractor
) : SuspendDataSource {

    override suspend fun loadData(): AmenitiesResponse {
        val amenities = amenitiesInteractor.execute()
        val amenitiesItem = amenities.amenities.toAmenityItems()
        val selectedAmenities = amenities.selectedAmenities.toAmenityItems()
        return AmenitiesResponse(amenitiesItem, selectedAmenities)
    }

    /**
     * Maps one item per amenity, in order; the fourth argument is always 0 and isQuery picks QUERY
     * over AMENITY.
     */
    private fun List<Amenity>.toAmenityItems(): List<AmenityItem> = map {
        AmenityItem(
            it.id,
            it.name,
            it.category,
            0,
            if (it.isQuery) AmenityType.QUERY else AmenityType.AMENITY,
            it.isTopAmenity
        )
    }
}
