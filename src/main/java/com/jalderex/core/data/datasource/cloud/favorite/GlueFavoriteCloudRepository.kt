/*
 * Declares two Retrofit calls to the same favorites endpoint, one returning an RxJava Single and
 * one a suspend result.
 */
package com.jalderex.core.data.datasource.cloud.favorite

import com.jalderex.core.data.datasource.cloud.entity.FavoriteListingResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import io.reactivex.Single

interface GlueFavoriteCloudRepository {

    /**
     * On a non-2xx status, the Single emits an HttpException error; the suspend variant below
     * throws it instead.
     */
    @GET("/v2/favorites")
    fun getFavoritesLegacy(
        @Query("source") source: String,
        @Header("x-domain") domain: String,
    ): Single<FavoriteListingResponse>

    @GET("/v2/favorites")
    suspend fun getFavorites(
        @Query("source") source: String,
        @Header("x-domain") domain: String,
    ): FavoriteListingResponse
}
