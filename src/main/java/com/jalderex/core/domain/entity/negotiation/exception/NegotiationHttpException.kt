/*
 * Data-class Throwable for a parsed negotiation error whose code matches no known code.
 */
package com.jalderex.core.domain.entity.negotiation.exception

data class NegotiationHttpException(override val message: String?) : Throwable()
