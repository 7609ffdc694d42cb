/*
 * Account data for a listing; id, name, showAddress and config must be given, while every other
 * field may be null, and config maps keys to Boolean flags.
 */
package com.jalderex.core.domain.entity.listing

data class Account(
    val createdDate: String?,
    val emails: Emails?,
    val id: String,
    val name: String,
    val phones: Phones?,
    val showAddress: Boolean,
    val logoUrl: String?,
    val licenseNumber: String?,
    val websiteUrl: String?,
    val legacyVivarealId: Int?,
    val legacyZapId: Int?,
    val config: Map<String, Boolean>
)
