/*
 * Carries a single Long id, so equality and hashing depend on it alone.
 */
package com.jalderex.core.domain.entity.negotiation

data class CreateNegotiationResponse(
    val id: Long
)
