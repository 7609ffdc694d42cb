/*
 * Immutable lead for one listing; name, email, message, phone and moreInfoOptIn default to null,
 * and originType defaults to "ANDROID" unless given.
 */
package com.jalderex.core.domain.entity.lead

data class Lead(
    val listingId: Long,
    val origin: String,
    val originType: String? = "ANDROID",
    val transactionType: String,
    val moreInfoOptIn: Boolean? = null,
    val leadType: String,
    val name: String? = null,
    val email: String? = null,
    val message: String? = null,
    val phone: Phone? = null,
    val privacyTermsOptIn: PrivacyTermsOptIn
)
