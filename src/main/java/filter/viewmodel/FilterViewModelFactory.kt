/*
 * Builds FilterViewModel instances for ViewModelProvider from the application and the three filter
 * interactors it holds. Any other requested class causes an IllegalArgumentException that names
 * it.
 */
package filter.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor

class FilterViewModelFactory(val mApplication: Application, val filterRulesInteractor: FilterRulesInteractor, val saveFilterParamsInteractor: SaveFilterParamsInteractor, val loadFilterParamsInteractor: LoadFilterParamsInteractor): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FilterViewModel::class.java)) {
            // The constructor takes the load interactor before the save interactor, which is the
            // reverse of this factory's parameter order.
            return FilterViewModel(mApplication, filterRulesInteractor, loadFilterParamsInteractor, saveFilterParamsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
