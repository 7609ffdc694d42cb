/*
 * Kind 0 must receive a String and every other kind a SearchState, otherwise the cast fails.
 */
package suggestions

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalderex.filter.autocomplete.legacyview.suggestions.SuggestionsActivity
import com.jalderex.filter.autocomplete.legacyview.suggestions.getSuggestionsForQuery
import kotlinx.coroutines.launch
import search.SearchState

/**
 * The legacy location search's observers. Kind 0 takes the debounced query and starts the search;
 * kind 1 shows each search state on the screen.
 */
class SuggestionObserver(
    private val activity: SuggestionsActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                // Loading is switched on before the search starts. A later state arriving at the
                // other observer switches it off.
                activity.setLoadingState(true)
                // The search runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { activity.viewModel.getSuggestionsForQuery(query) }
            }
            else -> when (val state = value as SearchState) {
                is SearchState.OnSearchResult -> {
                    activity.setLoadingState(false)
                    // Search results pass their query along, while recent searches pass null.
                    activity.suggestionsFragment.showSuggestions(state.results, state.query)
                }
                is SearchState.OnRecentSearchFetched -> {
                    activity.setLoadingState(false)
                    activity.suggestionsFragment.showSuggestions(state.recentSearch, null)
                }
                is SearchState.RecentSearchesCleared -> {
                    // Clearing the history leaves the loading state as it was.
                    activity.suggestionsFragment.showSuggestions(emptyList(), null)
                }
                is SearchState.SearchReset,
                is SearchState.OnUserLocationPermissionNotGranted -> {
                    activity.setLoadingState(false)
                    // A reset and a refused location permission both end in the same dialog.
                    activity.showLocationUnavailableDialog()
                }
                else -> activity.setLoadingState(false)
            }
        }
    }
}
