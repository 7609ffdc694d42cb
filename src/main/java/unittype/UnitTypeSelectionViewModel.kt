/*
 * Holds the unit-type list in a LiveData so that observers see each list that setUnitTypeItems
 * puts in.
 */
package unittype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.filter.unittype.domain.UnitTypeItem

/**
 * The unit types the selector and its dialog share: the loaded list with its selection flags, then
 * what the dialog concluded.
 */
class UnitTypeSelectionViewModel : ViewModel() {

    val selectedItems = MutableLiveData<List<UnitTypeItem>>()

    /**
     * LiveData.setValue must run on the main thread, and each call replaces the whole list rather
     * than merging into it.
     */
    fun setUnitTypeItems(items: List<UnitTypeItem>) {
        selectedItems.value = items
    }
}
