package com.jalderex.core.domain.repository

import com.jalderex.core.domain.entity.account.request.PrivacyTermsOptIn
import com.jalderex.core.domain.entity.account.request.UserRequest
import com.jalderex.core.domain.entity.account.request.UserUpdateProfileRequest
import com.jalderex.core.domain.entity.account.response.SessionResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import um.m_2
import java.io.IOException

interface AccountRepository {

    /**
     * Returns the session directly instead of wrapping it in m_2. It may throw IOException or
     * return null.
     */
    @Throws(IOException::class)
    fun refreshToken(): SessionResponse?

    fun getAccessToken(): String

    /**
     * An implementation can't redeclare this default; Kotlin takes forceReload = false from the
     * interface.
     */
    fun loadProfile(forceReload: Boolean = false): m_2<UserResponse>

    fun updateProfile(userRequest: UserUpdateProfileRequest): m_2<UserResponse>

    fun login(username: String, password: String): m_2<SessionResponse>

    fun loginGoogle(token: String): m_2<SessionResponse>

    fun confirmGoogleEmail(token: String, email: String): m_2<SessionResponse>

    /**
     * Google returns m_2<Boolean>, while the Facebook check returns m_2<Unit>.
     */
    fun checkIfGoogleAccountExists(email: String): m_2<Boolean>

    fun loginFacebook(token: String): m_2<SessionResponse>

    fun confirmFacebookEmail(token: String, email: String): m_2<SessionResponse>

    fun changeFacebookEmail(token: String, email: String): m_2<SessionResponse>

    fun checkIfFacebookAccountExists(email: String): m_2<Unit>

    fun signUp(userRequest: UserRequest): m_2<Unit>

    fun confirmEmail(token: String): m_2<Unit>

    fun changePassword(oldPassword: String, newPassword: String): m_2<Unit>

    fun confirmPassword(password: String, token: String): m_2<Unit>

    fun resetPassword(emails: String): m_2<Unit>

    fun saveAccessToken(accessToken: String): String

    fun logout(): m_2<Unit>

    fun isLogged(): Boolean

    fun sendLGPDConsent(privacyTermsOptIn: PrivacyTermsOptIn): m_2<Unit>
}
