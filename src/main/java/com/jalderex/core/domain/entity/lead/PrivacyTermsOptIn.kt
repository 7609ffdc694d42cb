/*
 * Records whether privacy terms were accepted; version defaults to "v2" unless given.
 */
package com.jalderex.core.domain.entity.lead

data class PrivacyTermsOptIn(
    val accepted: Boolean,
    val version: String? = "v2"
)
