/*
 * Loads amenities from the data source on the IO context and posts each stage as an AmenitiesEvent
 * to the shared state: Loading first, then the loaded result or an error.
 */
package com.jalderex.filter.amenities.selector

import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel2
import amenities.AmenitiesEvent
import com.jalderex.filter.CoroutineContextProvider
import data.SuspendDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AmenitiesViewModel(
    private val repository: SuspendDataSource,
    contextProvider: CoroutineContextProvider
) : BaseViewModel2<AmenitiesEvent>(contextProvider) {

    /**
     * Returns the launched Job so callers can wait for or cancel the load.
     */
    fun getAmenities(): Job {
        return viewModelScope.launch(contextProvider.getIoContext()) {
            try {
                state.postValue(AmenitiesEvent.Loading)
                val result = repository.loadData()
                state.postValue(AmenitiesEvent.OnAmenitiesLoaded(result))
            } catch (throwable: Throwable) {
                state.postValue(AmenitiesEvent.OnGetTopAmenitiesError(throwable))
            }
        }
    }

}
