/*
 * Fetches one SearchLocationSuggestion for the given filters through a suspending call.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion

interface SearchLocationSuggestionsRepository {

    suspend fun getSuggestionByFilters(filters: FilterParams): SearchLocationSuggestion
}
