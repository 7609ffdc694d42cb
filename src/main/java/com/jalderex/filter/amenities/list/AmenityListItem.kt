/*
 * Pairs a row's kind with an optional amenity and title; the enum ids serve as the adapter's view
 * types, and -1 stays free for the empty state.
 */
package com.jalderex.filter.amenities.list

import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

data class AmenityListItem(
    val type: AmenityItemType,
    val item: AmenityItem?,
    val title: String?,
    var selected: Boolean = false
) {
    enum class AmenityItemType(private val typeId: Int) {
        HEADER(0),
        ITEM(1),
        QUERY(2),
        HEADER_QUERY(3);

        fun getTypeId(): Int {
            return typeId
        }
    }
}
