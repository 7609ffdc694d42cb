/*
 * Pairs the full amenity list with the subset already selected.
 */
package amenities

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

data class AmenitiesResponse(
    val amenities: List<AmenityItem>,
    val selectedAmenities: List<AmenityItem>
)
