/*
 * RxJava error handler for the filter rules request, which hands the failure to FilterViewModel.
 */
package errors

import filter.viewmodel.FilterViewModel
import io.reactivex.functions.Consumer

/**
 * A failed filter-rule load is posted to the view model's errors, which the filter screen reports.
 */
class FilterRulesErrorConsumer(private val viewModel: FilterViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // postValue may be called off the main thread; errors posted in quick succession can
        // collapse into the last one.
        viewModel.errors.postValue(t)
    }
}
