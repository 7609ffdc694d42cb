package com.jalderex.core.domain.entity.account.request

import ef.b_2

/**
 * Represents a user's account data sent in a request
 */
data class UserRequest(
    @b_2("name") var name: String,
    @b_2("email") var email: String,
    @b_2("password") var password: String,
    @b_2("privacyTermsOptIn") var privacyTermsOptIn: PrivacyTermsOptIn
)
