/*
 * View model over SearchState built on app.viewmodel.BaseViewModel2, not the app.base one, to
 * which it hands the coroutine context provider.
 */
package app.suggestions

import app.viewmodel.BaseViewModel2
import com.jalderex.filter.CoroutineContextProvider
import search.SearchState

class SuggestionViewModel(
    val repository: LegacySuggestionRepository,
    contextProvider: CoroutineContextProvider
) :
    BaseViewModel2<SearchState>(contextProvider)
