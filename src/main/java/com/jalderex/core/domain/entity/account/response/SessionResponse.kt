package com.jalderex.core.domain.entity.account.response

import ef.b_2

/**
 * Holds a user session data
 */
data class SessionResponse(
    @b_2("access_token") val accessToken: String?,
    @b_2("expires_in") val expiresIn: Long?,
    @b_2("refresh_token") val refreshToken: String?,
    @b_2("token_type") val tokenType: String?,
    val jti: String?,
    val scope: String?
)
