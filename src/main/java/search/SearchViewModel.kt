package search

import app.viewmodel.BaseViewModel2
import com.jalderex.filter.CoroutineContextProvider

/**
 * Exposes SearchState values; all search data comes from the given repository.
 */
class SearchViewModel(
  val repository: SearchRepository,
  contextProvider: CoroutineContextProvider,
) : BaseViewModel2<SearchState>(contextProvider) {
}
