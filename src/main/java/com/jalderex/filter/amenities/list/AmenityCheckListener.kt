/*
 * Mirrors one row's check state into the adapter's shared selection, which is kept twice, as a
 * list and as a map keyed by id.
 */
package com.jalderex.filter.amenities.list

import android.widget.CompoundButton
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

/**
 * Keeps an amenity row's check box and the adapter's selection in step: checking adds the amenity,
 * unchecking removes it, and the new selection count is reported either way.
 */
class AmenityCheckListener(
    private val adapter: AmenitiesSearchAdapter,
    private val item: AmenityItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            adapter.selectedItems.add(item)
            adapter.selectedItemsMap[item.id] = item
        } else {
            // Matching by id removes every list entry for this amenity, including copies that are
            // different objects.
            adapter.selectedItems.removeAll { it.id == item.id }
            adapter.selectedItemsMap.remove(item.id)
        }
        adapter.onCountChanged(adapter.selectedItemsMap.size)
    }
}
