package app.filter.suggestions

import app.suggestions.SuggestionRepository2
import app.viewmodel.BaseViewModel2
import autocomplete.AutoCompleteAction
import com.jalderex.filter.CoroutineContextProvider

class SuggestionViewModel(
    val repository: SuggestionRepository2,
    contextProvider: CoroutineContextProvider
) :
    BaseViewModel2<AutoCompleteAction>(
        contextProvider
    ) {

    fun loadSuggestions() {
        try {
            repository.getSuggestions2().let { result ->
                state.postValue(AutoCompleteAction.OnSavedLocationsLoaded(result))
            }
        } catch (exception: Throwable) {
            state.postValue(AutoCompleteAction.OnSavedLocationsError(exception))
        }
    }
}
