/*
 * Loads saved suggestions from the repository and posts the outcome to the inherited state, either
 * as a loaded action or as an error action.
 */
package app.filter.suggestions

import app.suggestions.LegacySuggestionRepository
import app.viewmodel.BaseViewModel2
import autocomplete.AutoCompleteAction
import com.jalderex.filter.CoroutineContextProvider

class SuggestionViewModel(
    val repository: LegacySuggestionRepository,
    contextProvider: CoroutineContextProvider
) :
    BaseViewModel2<AutoCompleteAction>(
        contextProvider
    ) {

    fun loadSuggestions() {
        // Catching Throwable turns any failure in the repository call, errors included, into an
        // error action instead of letting it reach the caller.
        try {
            repository.getSavedSuggestions().let { result ->
                state.postValue(AutoCompleteAction.OnSavedLocationsLoaded(result))
            }
        } catch (exception: Throwable) {
            state.postValue(AutoCompleteAction.OnSavedLocationsError(exception))
        }
    }
}
