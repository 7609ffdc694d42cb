/*
 * Represents unit-type loading as in progress, loaded with its item list, or failed with the
 * thrown error.
 */
package filter.unittype.ui

import com.jalderex.filter.unittype.domain.UnitTypeItem

sealed class UnitTypeState {

    data class OnUnitTypesLoaded(val response: List<UnitTypeItem>) : UnitTypeState()

    data class OnLoadUnitTypesError(val ex: Throwable) : UnitTypeState()
    object Loading : UnitTypeState()
}
