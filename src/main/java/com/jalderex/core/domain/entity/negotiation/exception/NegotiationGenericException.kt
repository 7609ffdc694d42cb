/*
 * Data-class Throwable whose nullable message overrides Throwable.message, built when an error
 * body can't be mapped.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationGenericException(override val message: String?) : Throwable()
