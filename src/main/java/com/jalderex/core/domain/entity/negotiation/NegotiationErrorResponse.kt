/*
 * Pairs an error code with a message, and extending Throwable lets callers throw it.
 */
package com.jalderex.core.domain.entity.negotiation

data class NegotiationErrorResponse(
    val code: String,
    val error: String
) : Throwable()
