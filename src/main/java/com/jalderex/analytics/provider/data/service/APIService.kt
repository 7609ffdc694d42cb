package com.jalderex.analytics.provider.data.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APIService {

    /**
     * Posts the map as the JSON body; the path resolves against the client's base URL. Retrofit
     * takes no wildcard in a body type, which Kotlin writes for Any? unless suppressed.
     */
    @POST("events/v2")
    suspend fun sendEvent(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ResponseBody>
}
