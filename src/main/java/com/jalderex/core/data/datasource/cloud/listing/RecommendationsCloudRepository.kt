package com.jalderex.core.data.datasource.cloud.listing

import com.jalderex.core.domain.entity.recommendations.response.DiscoverResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

import io.reactivex.Single

/**
 * Declares an Rx call for realtime recommendations, with query parameters taken from a map and a
 * domain header.
 */
interface RecommendationsCloudRepository {

    /**
     * With no leading slash, this path resolves under the base URL path, and map values are
     * encoded by Retrofit here.
     */
    @GET("v2/recommendations")
    fun recommenderRealtime(
        @QueryMap params: Map<String, String>,
        @Header("X-DOMAIN") domain: String,
    ): Single<DiscoverResponse>

}
