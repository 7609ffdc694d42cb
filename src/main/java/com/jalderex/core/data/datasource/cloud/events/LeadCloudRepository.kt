package com.jalderex.core.data.datasource.cloud.events

import df.i_2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import tn.g_2

import um.t_2

interface LeadCloudRepository {

    /**
     * Leading slash makes this path absolute, so it replaces any path in the base URL.
     */
    @POST("/v3/leads")
    fun sendLead(
            @Body leadLogResponse: i_2,
            @Header("fingerprint") fingerprint: String
    ): t_2<Response<g_2>>
}
