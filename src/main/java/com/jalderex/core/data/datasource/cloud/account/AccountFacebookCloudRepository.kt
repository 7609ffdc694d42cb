/*
 * Retrofit interface for Facebook account calls: an existence check, a login and an email
 * confirmation, each posting a string map body with portal and source query parameters. Login and
 * confirmation parse a SessionResponse, and only the confirmation sends the X-Confirmation header;
 * the check yields only Unit.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface AccountFacebookCloudRepository {

    @POST("/api/accounts/facebook/check")
    fun checkIfAccountExists(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    @POST("/api/accounts/facebook")
    fun login(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<SessionResponse>

    @POST("/api/accounts/facebook/confirm")
    @Headers("X-Confirmation: 1")
    fun emailConfirmation(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<SessionResponse>
}
