/*
 * Declares suspend Retrofit calls that create negotiations, list them, cancel them, and send or
 * accept counter offers. Each call throws HttpException on a non-2xx status, since none is wrapped
 * in Response.
 */
package com.jalderex.core.data.datasource.cloud.negotiation

import com.jalderex.core.domain.entity.negotiation.CounterOfferNegotiationBody
import com.jalderex.core.domain.entity.negotiation.CreateNegotiationResponse
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCancelation
import com.jalderex.core.domain.entity.negotiation.NegotiationBodyCreation
import com.jalderex.core.domain.entity.negotiation.NegotiationResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NegotiationCloudRepository {

    @POST("public/v1/negotiation")
    suspend fun createNegotiation(
        @Body body: NegotiationBodyCreation
    ): CreateNegotiationResponse

    /**
     * This and fetchNegotiation hit the same endpoint; the next call also filters by listingId.
     */
    @GET("public/v1/negotiation")
    suspend fun fetchAllNegotiation(
        @Query("accountId") accountId: String
    ): NegotiationResponse

    @GET("public/v1/negotiation")
    suspend fun fetchNegotiation(
        @Query("listingId") listingId: String,
        @Query("accountId") accountId: String,
    ): NegotiationResponse

    /**
     * These PUT calls parse the response body as a Long, so a body that is not a number fails
     * conversion with an exception.
     */
    @PUT("public/v1/negotiation/{id}/cancel")
    suspend fun cancelNegotiation(
        @Path("id") id: String,
        @Body body: NegotiationBodyCancelation,
    ): Long

    @PUT("public/v1/negotiation/offer/{id}/counter-offer")
    suspend fun counterOfferNegotiation(
        @Path("id") id: String,
        @Body body: CounterOfferNegotiationBody,
    ): Long

    /**
     * The body is a plain String and is serialized by the configured converter, not sent as a
     * typed object.
     */
    @PUT("public/v1/negotiation/offer/{id}/accept")
    suspend fun acceptCounterOfferNegotiation(
        @Path("id") id: String,
        @Body body: String
    ): Long

}
