/*
 * Wraps a single repository lookup of search location suggestions in a flow.
 */
package com.jalderex.core.domain.interactor.suggestions.v2

import com.jalderex.core.domain.entity.filters.LocationSuggestionParams
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Queries the repository to get Location Suggestions
 */
class GetSearchLocationSuggestionsInteractor(
    private val searchLocationSuggestionsRepository: SearchLocationSuggestionsRepository
) {

    /**
     * The repository call runs eagerly when execute is invoked, before any collection, and flowOf
     * then replays that one already computed result to every collector.
     */
    suspend fun execute(params: LocationSuggestionParams): Flow<SearchLocationSuggestion> =
        flowOf(searchLocationSuggestionsRepository.getSuggestionByFilters(params))
}
