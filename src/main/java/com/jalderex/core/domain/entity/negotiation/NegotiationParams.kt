/*
 * Bundles a listing id with an account id into one immutable value.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationParams(
    val listingId: String,
    val accountId: String
)
