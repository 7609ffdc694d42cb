/*
 * Adapts a set of suggestion interactors to LegacySuggestionRepository, converting domain
 * suggestions to SuggestionItem with SuggestionMapper on reads and back with AutoSuggestMapper on
 * writes. fetchSuggestions reads the current filter params, builds one query, and sends it to one
 * of two interactors depending on a remote config flag. The remaining methods each delegate
 * straight to one interactor. The class holds no state of its own beyond its injected
 * dependencies.
 */
package br.com.jalrelix.imoveis.ui.impl

import androidx.compose.runtime.internal.StabilityInferred
import app.filter.mapping.SuggestionMapper
import br.com.jalrelix.imoveis.npv.AutoSuggestMapper
import br.com.jalrelix.imoveis.remoteconfig.RemoteConfig
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.ext.toSuggestion
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.DeleteSuggestionInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSavedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveSuggestionInteractor
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.suggestions.LegacySuggestionRepository

@StabilityInferred(parameters = 0)
class LegacySuggestionRepositoryImpl(
    private val getSearchLocationSuggestionsInteractor: GetSearchLocationSuggestionsInteractor,
    private val getLocationSuggestionsInteractor: GetLocationSuggestionsInteractor,
    private val saveSuggestedLocationInteractor: SaveSuggestionInteractor,
    private val clearRecentSearchesInteractor: ClearRecentSearchInteractor,
    private val getRecentSearchInteractor: GetRecentSearchedSuggestionsInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val locationSuggestionSavedHistoryInteractor: GetSavedSuggestionsInteractor,
    private val deleteSuggestionInteractor: DeleteSuggestionInteractor,
    private val remoteConfig: RemoteConfig,
) : LegacySuggestionRepository {

    /**
     * The query carries the search term, the business from the loaded filter params (null when no
     * params are loaded) and a fixed size of 10.
     */
    override suspend fun fetchSuggestions(searchTerm: String): List<SuggestionItem> {
        val filterParams = loadFilterParamsInteractor.execute()
        val query: LocationSuggestionParams =
            LocationSuggestionParams.Builder()
                .withQuery(searchTerm)
                .withBusiness(filterParams?.business)
                .withSize(10)
                .build()

        // The legacy autocomplete API is only used when enabled in the remote config
        val locationSuggestions =
            if (!remoteConfig.config.isEnabled(RemoteConfig.Key.AUTOCOMPLETE_LEGACY_API_ENABLED)) {
                // Uses only the first emission of the flow, and first() throws
                // NoSuchElementException if the flow completes without emitting.
                getSearchLocationSuggestionsInteractor.execute(query).first().suggestions
            } else {
                // firstOrNull turns an empty flow into an empty list. Otherwise the locations of
                // every emitted group are joined into one list, so groups with 3 and 2 locations
                // give 5 suggestions.
                getLocationSuggestionsInteractor
                    .executeAsync(query)
                    .firstOrNull()
                    ?.map { it.locations }
                    ?.flatten()
                    ?.map { it.toSuggestion() }
                    ?: emptyList()
            }

        return locationSuggestions.map {
            SuggestionMapper.toSuggestionItem(it)
        }
    }

    /**
     * Null entries returned by the interactor are dropped before mapping, so the list may be
     * shorter than the stored history.
     */
    override fun getRecentSearch(): List<SuggestionItem> =
        getRecentSearchInteractor.execute().filterNotNull().map {
            SuggestionMapper.toSuggestionItem(it)
        }

    /**
     * The item is converted back into a domain suggestion before saving, using a different mapper
     * from the read path.
     */
    override fun addRecentSearch(item: SuggestionItem) {
        saveSuggestedLocationInteractor.execute(AutoSuggestMapper.fromSuggestionItemToSuggestion(item))
    }

    override fun getSavedSuggestions(): List<SuggestionItem> =
        locationSuggestionSavedHistoryInteractor.execute().map {
            SuggestionMapper.toSuggestionItem(it)
        }

    /**
     * Deletion uses the same item-to-domain conversion as addRecentSearch.
     */
    override fun removeRecentSearch(item: SuggestionItem) {
        deleteSuggestionInteractor.execute(AutoSuggestMapper.fromSuggestionItemToSuggestion(item))
    }

    override fun clear() {
        clearRecentSearchesInteractor.execute()
    }
}
