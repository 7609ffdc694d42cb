/*
 * Carries whether the privacy terms were accepted and which version, as Gson JSON.
 */
package com.jalderex.core.domain.entity.account.request

import com.google.gson.annotations.SerializedName

data class PrivacyTermsOptIn(
    @SerializedName("accepted") var accepted: Boolean,
    @SerializedName("version") var version: String
)
