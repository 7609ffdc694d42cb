/*
 * Retrofit interface for Google account calls with the same three steps as the Facebook one:
 * existence check, login and email confirmation, each posting a string map with portal and source
 * query parameters. Here the check returns the raw ResponseBody for the caller to read, and no
 * call sets the X-Confirmation header.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.response.SessionResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface AccountGoogleCloudRepository {

    @POST("/api/accounts/google/check")
    fun checkIfAccountExists(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<ResponseBody>

    @POST("/api/accounts/google")
    fun login(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<SessionResponse>

    @POST("/api/accounts/google/confirm")
    fun emailConfirmation(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<SessionResponse>
}
