/*
 * Bundles a negotiation with nested contact, tenant, offer and phone data; no field is nullable.
 */
package com.jalderex.core.domain.entity.negotiation

/**
 * Timestamps stay raw strings, so any date parsing has to happen in callers.
 */
data class Negotiation(
    val id: Long,
    val listingId: String,
    val accountId: String,
    val lastStatus: String,
    val lastParentStatus: String,
    val type: String,
    val targetValue: Long,
    val createdAt: String,
    val updatedAt: String,
    val advertiserId: String,
    val origin: String,
    val listingOrigin: String,
    val contact: ContactResponse,
    val externalId: String,
    val tenantInfo: TenantInfo,
    val archived: Boolean,
    val offers: List<OfferResponse>,
    val phone: PhoneResponse
)
