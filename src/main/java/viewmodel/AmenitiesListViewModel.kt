/*
 * Keeps one list of amenity items in a ViewModel so the list outlives the view that shows it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

/**
 * The selection the amenities list started from (or last concluded), against which leaving the
 * list asks whether to drop the changes.
 */
class AmenitiesListViewModel : ViewModel() {

    /**
     * The list is empty until a caller assigns one, and it is replaced as a whole rather than
     * edited here.
     */
    var amenities: List<AmenityItem> = emptyList()
}
