/*
 * Holds filter screen state for observers: the current filter descriptors, the selected filter
 * rule, and one-off errors sent through SingleEvent. Load and save subscriptions are kept in
 * separate CompositeDisposable groups. onCleared disposes both groups before the base class
 * cleanup runs.
 */
package filter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel5.SingleEvent
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.interactor.filters.FilterRulesInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import filters.FilterDescriptor
import io.reactivex.disposables.CompositeDisposable

class FilterViewModel(
    application: Application,
    internal val filterRulesInteractor: FilterRulesInteractor,
    internal val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    saveFilterParamsInteractor: SaveFilterParamsInteractor
): AndroidViewModel(application) {

    @JvmField
    internal val filters = MutableLiveData<List<FilterDescriptor>>()
    @JvmField
    internal val errors = SingleEvent<Throwable>()
    @JvmField
    internal val selectedRule = MutableLiveData<FilterRule?>()
    internal val loadDisposables = CompositeDisposable()
    internal val saveDisposables = CompositeDisposable()

    override fun onCleared() {
        saveDisposables.dispose()
        loadDisposables.dispose()
        super.onCleared()
    }

}
