/*
 * Describes a stored offer: its ids, latest and parent status, value, payment type, sender, and
 * timestamps kept as strings.
 */
package com.jalderex.core.domain.entity.negotiation

data class OfferResponse(
    val id: Long,
    val negotiationId: Long,
    val lastStatus: String,
    val lastParentStatus: String,
    val paymentType: String,
    val value: Long,
    val createdAt: String,
    val updatedAt: String,
    val from: String
)
