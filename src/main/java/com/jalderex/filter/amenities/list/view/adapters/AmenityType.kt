/*
 * Distinguishes a glossary amenity row from a row for a typed search query.
 */
package com.jalderex.filter.amenities.list.view.adapters

/** An amenity of the glossary, or a text the user typed to search for ("q"). */
enum class AmenityType {
    AMENITY,
    QUERY
}
