/*
 * Pairs the full amenity list with the subset currently selected.
 */
package com.jalderex.core.domain.entity.filters.amenities

data class Amenities(
  val amenities: List<Amenity>,
  val selectedAmenities: List<Amenity>
)
