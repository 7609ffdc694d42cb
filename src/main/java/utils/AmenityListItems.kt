package utils

import com.jalderex.filter.amenities.list.AmenityListItem
import com.jalderex.filter.amenities.list.AmenityListItem.AmenityItemType
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem
import com.jalderex.filter.amenities.list.view.adapters.AmenityType

/**
 * New list rows for the amenities, each holding its own copy of the amenity: a typed-in text
 * becomes a query row, any other amenity an item row.
 */
fun List<AmenityItem>.deepCopy(): List<AmenityListItem> = map { item ->
    AmenityListItem(
        if (item.type == AmenityType.QUERY) AmenityItemType.QUERY else AmenityItemType.ITEM,
        item.copy(),
        null
    )
}
