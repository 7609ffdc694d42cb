/*
 * Holds the chosen amenity items in one LiveData, which has no value until first set. @JvmField
 * lets Java read it as a plain field.
 */
package app.amenities.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.filter.amenities.list.view.adapters.AmenityItem

/**
 * The amenities chosen on the full list, handed back to the amenities selector of the same
 * activity.
 */
class AmenitiesFilterViewModel : ViewModel() {

    @JvmField val selectedAmenities = MutableLiveData<List<AmenityItem>>()
}
