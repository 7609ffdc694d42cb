package autocomplete

import app.viewmodel.BaseViewModel2
import com.jalderex.filter.CoroutineContextProvider
import search.SearchRepository

/**
 * The type argument ties this view model to AutoCompleteAction values.
 */
class AutoCompleteViewModel(
    val repository: SearchRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel2<AutoCompleteAction>(contextProvider)
