package com.jalderex.core.domain.entity.negotiation

/**
 * Request model for creating counter-offer
 */
data class CounterOfferNegotiationBody(
    val from: String,
    val negotiationId: Long,
    val paymentType: String,
    val value: Long
)
