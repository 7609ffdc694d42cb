package com.jalderex.core.data.datasource.cloud

import com.jalderex.core.domain.entity.suggestion.LocationSuggestionResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.Single

interface LocationSuggestionCloudRepository {
    @GET("v3/locations")
    suspend fun getLocationSuggestionAsync(
        @QueryMap params: Map<String, String>
    ): LocationSuggestionResponse

    /**
     * Same endpoint as the suspend variant above, but the result comes wrapped in Single.
     */
    @GET("v3/locations")
    fun getLocationSuggestion(
        @QueryMap params: Map<String, String>
    ): Single<LocationSuggestionResponse>
}
