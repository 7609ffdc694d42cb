package autocomplete

import app.viewmodel.BaseViewModel2
import com.jalderex.filter.CoroutineContextProvider
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import search.SearchRepository

/**
 * The type argument ties this view model to AutoCompleteAction values.
 */
class AutoCompleteViewModel(
    val repository: SearchRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel2<AutoCompleteAction>(contextProvider) {

    /**
     * The places of the saved filter; a failed read posts the error instead.
     */
    fun getSavedSuggestions() {
        runCatching { repository.getCachedSuggestions() }
            .onSuccess { state.postValue(AutoCompleteAction.OnSavedLocationsLoaded(it)) }
            .onFailure { state.postValue(AutoCompleteAction.OnSavedLocationsError(it)) }
    }

    /**
     * Keeps a chosen place among the recent searches, then reports it with the text typed for it.
     */
    fun saveNewItem(query: String, item: SuggestionItem) {
        runCatching { repository.save(item) }
            .onSuccess { state.postValue(AutoCompleteAction.OnNewItemSaved(item, query)) }
            .onFailure { state.postValue(AutoCompleteAction.OnNewItemSavedError(it)) }
    }
}
