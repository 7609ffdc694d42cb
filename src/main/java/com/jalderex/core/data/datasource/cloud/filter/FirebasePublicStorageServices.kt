/*
 * Declares a suspend Retrofit call that loads a named public JSON file as amenities categories.
 */
package com.jalderex.core.data.datasource.cloud.filter

import com.jalderex.core.data.datasource.cloud.entity.AmenitiesCategoriesResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface FirebasePublicStorageServices {
    /**
     * The .json suffix is added here, so callers pass the file name without it.
     */
    @GET("public/v1/{fileName}.json")
    suspend fun getAmenitiesCategories(@Path("fileName") fileName: String): AmenitiesCategoriesResponse
}
