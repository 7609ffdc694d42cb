package com.jalderex.core.domain.entity.account.request

import ef.b_2

/**
 * Both fields are non-null without defaults, so callers supply each.
 */
data class PrivacyTermsOptIn(
    @b_2("accepted") var accepted: Boolean,
    @b_2("version") var version: String
)
