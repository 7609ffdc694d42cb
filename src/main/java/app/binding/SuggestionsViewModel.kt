/*
 * Gives the UI layer access to saved location suggestions, holding the interactors and remote
 * config that the loadSuggestions helper needs to choose between its two loading paths.
 */
package app.binding

import androidx.lifecycle.ViewModel
import app.helpers.loadSuggestions
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.filters.SaveFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor

class SuggestionsViewModel(
    val saveSuggestedLocationInteractor: SaveSuggestionInteractor,
    val getLocationSuggestionsInteractor: GetSavedSuggestionsInteractor,
    val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    val saveFilterParamsInteractor: SaveFilterParamsInteractor,
    val remoteConfig: RemoteConfig
): ViewModel() {

    fun lastSuggestionWithPoint(): Suggestion? {
        // The FILTER_REFACTOR_ENABLED flag is read at call time, and the search runs from the end,
        // so the result is the last suggestion with a point; it is null when the list is empty or
        // no entry has one.
        return loadSuggestions(remoteConfig.config.isEnabled(RemoteConfig.Key.FILTER_REFACTOR_ENABLED), getLocationSuggestionsInteractor, loadFilterParamsInteractor).lastOrNull { suggestion -> suggestion.point != null }
    }
}
