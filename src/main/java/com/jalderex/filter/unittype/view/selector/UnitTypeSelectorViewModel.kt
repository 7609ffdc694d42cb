/*
 * Loads unit types for a business type on the provider's IO context and publishes the progress as
 * UnitTypeState through the base class's state. Each call posts Loading, then either the loaded
 * list or the error. Every call launches its own coroutine, and a later call does not cancel an
 * earlier one.
 */
package com.jalderex.filter.unittype.view.selector

import androidx.lifecycle.viewModelScope
import com.jalderex.filter.CoroutineContextProvider
import com.jalderex.filter.businesstype.domain.BusinessType
import kotlinx.coroutines.launch
import filter.unittype.ui.UnitTypeState
import unittype.UnitTypeRepository
import app.viewmodel.BaseViewModel2

class UnitTypeSelectorViewModel(
    private val repository: UnitTypeRepository,
    contextProvider: CoroutineContextProvider
) :
        BaseViewModel2<UnitTypeState>(contextProvider) {

    fun getUnitTypes(value: BusinessType) = viewModelScope.launch(contextProvider.getIoContext()) {
        try {
            state.postValue(UnitTypeState.Loading)
            val types = repository.getUnitTypes(value)
            state.postValue(UnitTypeState.OnUnitTypesLoaded(types))
        } catch (e: Throwable) {
            state.postValue(UnitTypeState.OnLoadUnitTypesError(e))
        }
    }
}
