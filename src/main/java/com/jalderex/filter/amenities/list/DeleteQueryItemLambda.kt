/*
 * Matches list rows whose amenity is of query type and has the same name as the given item; rows
 * without an amenity never match.
 */
package com.jalderex.filter.amenities.list

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType

class DeleteQueryItemLambda(
    private val item: AmenityItem
) : (AmenityListItem) -> Boolean {
    override fun invoke(amenityItem: AmenityListItem) =
        (amenityItem.item?.name == item.name &&
            amenityItem.item?.type == AmenityType.QUERY)
}
