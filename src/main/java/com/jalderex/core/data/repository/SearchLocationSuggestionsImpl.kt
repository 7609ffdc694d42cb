/*
 * Requests search location suggestions for a set of filters from a cloud data source inside a
 * suspend function and converts the reply to a SearchLocationSuggestion.
 */
package com.jalderex.core.data.repository

import com.jalderex.core.Client
import com.jalderex.core.data.datasource.cloud.SearchLocationSuggestionsCloudRepository
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.SearchLocationSuggestion
import com.jalderex.core.domain.ext.toSearchLocationSuggestion
import com.jalderex.core.domain.repository.SearchLocationSuggestionsRepository

internal class SearchLocationSuggestionsImpl(
    private val dataSource: SearchLocationSuggestionsCloudRepository,
    val client: Client
) : SearchLocationSuggestionsRepository {
    override suspend fun getSuggestionByFilters(params: FilterParams): SearchLocationSuggestion {
        val requestParams =
            params.toQueryMap().toMutableMap().also {
                // This sets the portal key to the upper-cased portal source, overwriting any
                // portal value that toQueryMap produced, before the map goes to the data source.
                it["portal"] = client.portal.source.uppercase()
            }

        return dataSource.getSearchLocationSuggestionsSync(requestParams).toSearchLocationSuggestion()
    }
}
