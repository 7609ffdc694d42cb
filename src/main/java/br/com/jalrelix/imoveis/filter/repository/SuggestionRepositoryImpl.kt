/*
 * Serves location suggestions: a query is turned into location-suggestion params and answered by
 * one of two interactors, chosen by a remote config flag, with results mapped into suggestion
 * items. The same mapper also turns cached filter suggestions and recent searches into items, and
 * turns an item back into a suggestion when saving. Clearing and saving delegate straight to their
 * interactors.
 */
package br.com.jalrelix.imoveis.filter.repository

import app.filter.mapping.SuggestionMapper
import remoteconfig.FilterRemoteConfigRepository
import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.ext.toSuggestion
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.suggestions.GetLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.ClearRecentSearchInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetRecentSearchedSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.GetSearchLocationSuggestionsInteractor
import com.jalderex.core.domain.interactor.suggestions.v2.SaveLocalSuggestionInteractor
import com.jalderex.filter.autocomplete.view.suggestions.SuggestionItem
import kotlinx.coroutines.flow.first
import search.SearchRepository

class SuggestionRepositoryImpl(
    private val searchLocationSuggestionsInteractor: GetSearchLocationSuggestionsInteractor,
    private val locationSuggestionsInteractor: GetLocationSuggestionsInteractor,
    private val clearRecentSearchInteractor: ClearRecentSearchInteractor,
    private val recentSearchInteractor: GetRecentSearchedSuggestionsInteractor,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val saveLocalSuggestionInteractor: SaveLocalSuggestionInteractor,
    private val filterRemoteConfigRepository: FilterRemoteConfigRepository
) : SearchRepository {

    override fun clear() {
        clearRecentSearchInteractor.execute()
    }

    override suspend fun search(query: String): List<SuggestionItem> {
        // A null filter-params result leaves businessType null, which is passed to the builder as
        // is.
        val businessType = loadFilterParamsInteractor.execute()?.businessType
        val locationSearchParams: LocationSuggestionParams = LocationSuggestionParams.Builder()
            .withQuery(query)
            .withBusiness(businessType)
            .withSize(10)
            .build()

        // Flag off uses the search interactor and maps the suggestions of its first emitted value;
        // flag on takes the first emission of the async interactor, flattens each group's
        // locations into one list and maps each to a suggestion, then to an item.
        val suggestions = if (!filterRemoteConfigRepository.isEnabled()) {
            val locationSuggestionDeferred = searchLocationSuggestionsInteractor.execute(locationSearchParams)
            val locationSuggestions = locationSuggestionDeferred.first()

            locationSuggestions.suggestions.map {
                SuggestionMapper.toSuggestionItem(it)
            }
        } else {
            // A null first emission leaves suggestions null, which orEmpty turns into an empty
            // list.
            locationSuggestionsInteractor.executeAsync(locationSearchParams).first()?.let { groups ->
                val locations = groups.map { it.locations }.flatten()

                locations.map {
                    it.toSuggestion()
                }.map {
                    SuggestionMapper.toSuggestionItem(it)
                }
            }
        }

        return suggestions.orEmpty()
    }

    override fun getCachedSuggestions(): List<SuggestionItem> {
        // Null params or null suggestions give an empty list.
        val suggestions = loadFilterParamsInteractor.execute()?.suggestions

        return suggestions?.toList()?.map {
            SuggestionMapper.toSuggestionItem(it)
        }.orEmpty()
    }

    override fun save(item: SuggestionItem) {
        val itemToSave = SuggestionMapper.toSuggestion(item)
        saveLocalSuggestionInteractor.execute(itemToSave)
    }

    override fun getRecentSearch() =
        recentSearchInteractor.execute().toList().map {
            SuggestionMapper.toSuggestionItem(it)
        }
}
