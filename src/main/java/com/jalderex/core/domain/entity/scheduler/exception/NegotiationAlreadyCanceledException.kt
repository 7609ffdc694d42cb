/*
 * Data-class Throwable with a nullable message; equals and hashCode depend only on that message.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class NegotiationAlreadyCanceledException(override val message: String?) : Throwable()
