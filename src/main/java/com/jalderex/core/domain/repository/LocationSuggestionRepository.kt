package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionGroup
import com.jalderex.core.domain.entity.suggestion.LocationSuggestionItem
import io.reactivex.Single

interface LocationSuggestionRepository {
    fun save(item: LocationSuggestionItem)
    /**
     * This lookup is offered both as Single and as a suspend call that returns the list directly.
     */
    fun getSuggestionByFilters(filters: FilterParams): Single<List<LocationSuggestionGroup>>
    suspend fun getSuggestionByFiltersAsync(filters: FilterParams): List<LocationSuggestionGroup>
    fun getLocalHistory(): List<LocationSuggestionItem>
    fun clearLocalHistory()
}
