package com.jalderex.core.domain.entity.account.request

/**
 * Holds the user profile fields to update
 */
data class UserUpdateProfileRequest(
    var name: String,
    var email: String?,
    var password: String?,
    val phones: List<String>
)
