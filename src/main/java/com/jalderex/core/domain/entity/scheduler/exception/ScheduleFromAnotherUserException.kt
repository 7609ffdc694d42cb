/*
 * Throwable with a nullable message; two instances with the same message are equal and hash alike.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class ScheduleFromAnotherUserException(override val message: String?) : Throwable()
