/*
 * Holds a list of amenity items in a ViewModel; it starts empty.
 */
package app.amenities

import androidx.lifecycle.ViewModel
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

class AmenitiesViewModel2 : ViewModel() {
    var amenities: List<AmenityItem> = emptyList()
}
