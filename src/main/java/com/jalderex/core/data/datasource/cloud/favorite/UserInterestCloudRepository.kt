/*
 * Declares favorite list, add and remove calls on the user-interest API, each as an RxJava
 * Observable variant marked Legacy and a suspend variant.
 */
package com.jalderex.core.data.datasource.cloud.favorite

import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query


import io.reactivex.Observable

interface UserInterestCloudRepository {
    /**
     * The relative paths here have no leading slash, so they resolve under the path of the
     * configured base URL.
     */
    @GET(value = "favorites")
    fun getFavoritesInterestLegacy(@Query("source") source: String?): Observable<FavoriteResponse>

    @GET(value = "favorites")
    suspend fun getFavoritesInterest(@Query("source") source: String?): FavoriteResponse

    /**
     * Retrofit rejects a null body or a null listingId path value with an exception before any
     * request is sent.
     */
    @POST(value = "favorites")
    fun favoriteLegacy(@Body body: HashMap<String, Any?>?): Observable<Unit>

    @POST(value = "favorites")
    suspend fun favorite(@Body body: HashMap<String, Any?>?): Unit

    /**
     * Returning Response means a failed delete does not throw; callers check isSuccessful.
     */
    @DELETE(value = "PROPERTY/{listingId}/favorite")
    fun deleteFavoriteLegacy(@Path("listingId") listingId: String?, @Query("source") source: String): Observable<Response<Unit>>

    @DELETE(value = "PROPERTY/{listingId}/favorite")
    suspend fun deleteFavorite(@Path("listingId") listingId: String?, @Query("source") source: String): Response<Unit>
}
