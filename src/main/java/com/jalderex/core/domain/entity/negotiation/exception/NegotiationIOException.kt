/*
 * Data-class Throwable whose nullable message overrides Throwable.message, giving value-based
 * equality.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationIOException(override val message: String?) : Throwable()
