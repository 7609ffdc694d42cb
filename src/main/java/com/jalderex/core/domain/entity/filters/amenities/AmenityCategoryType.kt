/*
 * Declares the amenity category types, of which OUTRAS is the only one.
 */
package com.jalderex.core.domain.entity.filters.amenities

/**
 * Amenity category names; OUTRAS holds the amenities no category lists.
 */
enum class AmenityCategoryType {
    OUTRAS
}
