package com.jalderex.core.domain.entity.account.request

import com.google.gson.annotations.SerializedName

/**
 * Represents a user's account data sent in a request
 */
data class UserRequest(
    @SerializedName("name") var name: String,
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String,
    @SerializedName("privacyTermsOptIn") var privacyTermsOptIn: PrivacyTermsOptIn
)
