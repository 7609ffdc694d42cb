/*
 * Holds the current FilterState in LiveData. It starts at Idle, and callers replace it through
 * updateState. The injected interactors and FilterParamsHolder are exposed as public properties,
 * but nothing in this class uses them.
 */
package app.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalderex.core.domain.interactor.filters.GetFilterAppliedCountInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import instantapp.FilterParamsHolder

class FilterViewModel(
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    val cookieCreator: FilterParamsHolder,
    val filterAppliedCountInteractor: GetFilterAppliedCountInteractor
) : ViewModel() {

    private val mutableState = MutableLiveData<FilterState>(FilterState.Idle)

    val state: LiveData<FilterState>
        get() = mutableState

    /**
     * LiveData.setValue must run on the main thread, and observers that are not active only see
     * the latest value when they resume.
     */
    fun updateState(value: FilterState) {
        mutableState.value = value
    }
}
