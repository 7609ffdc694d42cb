package com.jalderex.core.domain.entity.account.response

import com.google.gson.annotations.SerializedName

/**
 * Holds a user session data
 */
data class SessionResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    val jti: String?,
    val scope: String?
)
