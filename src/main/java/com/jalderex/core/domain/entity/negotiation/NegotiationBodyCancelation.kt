/*
 * Carries a cancellation's type and reason as two plain strings, with no validation.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationBodyCancelation(
    val cancelType: String,
    val reason: String
)
