/*
 * Retrofit declaration of a suspending GET to v2/suggestions, sending every map entry as a query
 * parameter.
 */
package com.jalderex.core.data.datasource.cloud

import com.jalderex.core.domain.entity.filters.response.SearchSuggestionResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchLocationSuggestionsCloudRepository {

    @GET("v2/suggestions")
    suspend fun getSearchLocationSuggestionsSync(
        @QueryMap queryMap: Map<String, String>
    ): SearchSuggestionResponse
}
