/*
 * Holds one phone number record with its last status, timestamps and external info.
 */
package com.jalderex.core.domain.entity.negotiation

data class PhoneResponse(
    val id: Long,
    val number: String,
    val lastStatus: String,
    val createdAt: String,
    val updatedAt: String,
    val externalInfo: ExternalInfo
)
