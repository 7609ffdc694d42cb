/*
 * Declares the account operations the domain layer calls: token handling, profile access, password
 * and social sign-in, sign-up, email and password confirmation, logout and privacy-consent
 * submission. Remote-style operations return RxJava Observables whose results arrive through
 * subscription. refreshToken, the token getter and saver, and isLogged return plain values at
 * once.
 */
package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.request.UserUpdateProfileRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import io.reactivex.Observable
import java.io.IOException

interface AccountRepository {

    /**
     * Returns the session directly instead of wrapping it in Observable. It may throw IOException or
     * return null.
     */
    @Throws(IOException::class)
    fun refreshToken(): SessionResponse?

    fun getAccessToken(): String?

    fun loadProfile(forceReload: Boolean = false): Observable<UserResponse>

    fun updateProfile(userRequest: UserUpdateProfileRequest): Observable<UserResponse>

    fun login(username: String, password: String): Observable<SessionResponse>

    fun loginGoogle(token: String): Observable<SessionResponse>

    /**
     * Pairs a Google token with an email and yields a session, like confirmFacebookEmail.
     */
    fun confirmGoogleEmail(token: String, email: String): Observable<SessionResponse>

    /**
     * Google returns Observable<Boolean>, while the Facebook check returns Observable<Unit>.
     */
    fun checkIfGoogleAccountExists(email: String): Observable<Boolean>

    fun loginFacebook(token: String): Observable<SessionResponse>

    fun confirmFacebookEmail(token: String, email: String): Observable<SessionResponse>

    /**
     * Only Facebook has an email-change call, and it also yields a new session.
     */
    fun changeFacebookEmail(token: String, email: String): Observable<SessionResponse>

    fun checkIfFacebookAccountExists(email: String): Observable<Unit>

    /**
     * Sign-up yields no user or session, only Unit.
     */
    fun signUp(userRequest: UserRequest): Observable<Unit>

    fun confirmEmail(token: String): Observable<Unit>

    fun changePassword(oldPassword: String, newPassword: String): Observable<Unit>

    fun confirmPassword(password: String, token: String): Observable<Unit>

    fun resetPassword(emails: String): Observable<Unit>

    fun saveAccessToken(accessToken: String): String?

    fun logout(): Observable<Unit>

    fun isLogged(): Boolean

    /**
     * Consent is sent as a PrivacyTermsOptIn, and success carries no value.
     */
    fun sendLGPDConsent(privacyTermsOptIn: PrivacyTermsOptIn): Observable<Unit>
}
