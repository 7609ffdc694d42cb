/*
 * Declares the Retrofit call that posts a lead as a raw Gson JSON object, with a fingerprint
 * request header.
 */
package com.jalderex.core.data.datasource.cloud.events

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST


import io.reactivex.Single

interface LeadCloudRepository {

    /**
     * Error statuses arrive as a successful Response, so callers must read its status code.
     */
    @POST("/v3/leads")
    fun sendLead(
            @Body leadLogResponse: JsonObject,
            @Header("fingerprint") fingerprint: String
    ): Single<Response<Unit>>
}
