package search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel2
import com.jalderex.filter.CoroutineContextProvider
import com.jalderex.filter.autocomplete.view.suggestions.getSuggestionsForQuery
import kotlinx.coroutines.launch

/**
 * Exposes SearchState values; all search data comes from the given repository.
 */
class SearchViewModel(
  val repository: SearchRepository,
  contextProvider: CoroutineContextProvider,
) : BaseViewModel2<SearchState>(contextProvider) {

  /**
   * The places matching the typed text; a blank text shows the recent searches instead.
   */
  fun search(context: Context, query: String) {
    if (query.isBlank()) {
      fetchRecentSearches()
      return
    }
    viewModelScope.launch { getSuggestionsForQuery(query) }
  }

  /**
   * A failed read still posts an empty list, so the screen shows no recent searches instead of
   * failing.
   */
  fun fetchRecentSearches() {
    runCatching { repository.getRecentSearch() }
      .onSuccess { state.postValue(SearchState.OnRecentSearchFetched(it)) }
      .onFailure { state.postValue(SearchState.OnRecentSearchFetched(emptyList())) }
  }

  fun clearRecentSearches() {
    runCatching { repository.clear() }
      .onSuccess { state.postValue(SearchState.RecentSearchesCleared) }
      .onFailure { state.postValue(SearchState.OnRecentSearchesClearError(it)) }
  }

  /**
   * With the location permission the screen goes on to read the user's position (SearchReset);
   * without it, the permission is asked for.
   */
  fun requestUserLocation(activity: Activity) {
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
      PackageManager.PERMISSION_GRANTED
    ) {
      state.postValue(SearchState.SearchReset)
    } else {
      state.postValue(SearchState.OnUserLocationPermissionNotGranted(false))
    }
  }

  /**
   * The position was read: the screen leaves the location request.
   */
  fun processPermissionGranted(silentRequest: Boolean) {
    state.postValue(SearchState.SearchIdle)
  }
}
