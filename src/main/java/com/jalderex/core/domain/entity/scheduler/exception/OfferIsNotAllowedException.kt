/*
 * Extends Throwable directly, not Exception, so a catch for Exception does not catch it.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class OfferIsNotAllowedException(override val message: String?) : Throwable()
