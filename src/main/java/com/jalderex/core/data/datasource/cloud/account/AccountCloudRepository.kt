/*
 * Retrofit interface for the account endpoints: token login and refresh, sign-up, logout, email
 * confirmation, password reset and change, profile read and update, and a privacy-terms consent.
 * Most calls return an RxJava Observable, so no request is made until something subscribes;
 * refreshToken alone returns a Call. Most methods take portal and source values from the caller,
 * usually as query parameters.
 */
package com.jalderex.core.data.datasource.cloud.account

import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.request.UserUpdateProfileRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface AccountCloudRepository {

    /**
     * Form-encoded token request: the four credential fields go in the body while source goes in
     * the query string, and the leading slash makes the path resolve from the host root rather
     * than the base URL's path.
     */
    @Headers("X-Confirmation: 1")
    @FormUrlEncoded
    @POST("/oauth/token")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("portal") portal: String,
        @Query("source") source: String
    ): Observable<SessionResponse>

    @POST("/api/accounts/email/confirm")
    fun confirmEmail(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    @POST("/api/accounts/password/reset")
    fun resetPassword(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    @POST("/api/accounts/password/reset/confirmation")
    fun confirmPassword(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    @DELETE("/api/logout")
    fun logout(
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    /**
     * signUp takes source but no portal, and sends the same X-Confirmation header as login.
     */
    @POST("/api/accounts")
    @Headers("X-Confirmation: 1")
    fun signUp(
        @Body body: UserRequest,
        @Query("source") source: String
    ): Observable<Unit>

    @GET("/api/accounts/me")
    fun loadProfile(
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<UserResponse>

    @PATCH("/api/accounts/me")
    fun updateProfile(
        @Body body: UserUpdateProfileRequest,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<UserResponse>

    @PATCH("/api/accounts/me/password")
    fun changePassword(
        @Body body: Map<String, String>,
        @Query("portal") portal: String,
        @Query("source") source: String
    ): Observable<Unit>

    /**
     * grant_type is fixed in the path's query string and Retrofit appends source after it.
     * Returning a Call rather than an Observable leaves the caller to run it with execute or
     * enqueue.
     */
    @FormUrlEncoded
    @POST("/oauth/token?grant_type=refresh_token")
    fun refreshToken(
        @Field("refresh_token") requestToken: String,
        @Field("portal") portal: String,
        @Query("source") source: String
    ): Call<SessionResponse>

    /**
     * Unlike the other paths here, this one has no leading slash, so it resolves against the base
     * URL's path, and no portal or source parameters are sent.
     */
    @POST("api/accounts/authenticated/privacy-terms-opt-in")
    fun sendLGPDConsent(
        @Body requestMap: PrivacyTermsOptIn
    ): Observable<Unit>
}
