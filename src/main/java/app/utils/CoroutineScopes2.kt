/*
 * Puts the amenities list's search adapter back to the full list; it does nothing when the list,
 * its adapter or the adapter's type does not match.
 */
package app.utils

import com.jalderex.filter.amenities.list.AmenitiesListFragment
import com.jalderex.filter.amenities.list.AmenitiesSearchAdapter

object CoroutineScopes2 {

    /**
     * Leaves the search of the amenities list: every amenity is shown again and the empty state
     * forgets the last query.
     */
    @JvmStatic
    fun resetSearch(fragment: AmenitiesListFragment) {
        (fragment.resourceProvider.rvAmenities?.adapter as? AmenitiesSearchAdapter)?.apply {
            searchQuery = null
            items.clear()
            // The items are refilled from originalItems, so the full list must already be kept
            // there before a search narrows items.
            items.addAll(originalItems)
            notifyDataSetChanged()
        }
    }
}
