/*
 * Data-class Throwable whose sole state is a nullable message; it is built with no cause.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class OfferIsnotInAcceptedStatusException(override val message: String?) : Throwable()
