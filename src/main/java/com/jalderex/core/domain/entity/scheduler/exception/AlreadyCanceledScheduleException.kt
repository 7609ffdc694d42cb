/*
 * Throwable subclass carrying an optional message; being a data class, two instances with equal
 * messages compare equal.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class AlreadyCanceledScheduleException(override val message: String?) : Throwable()
