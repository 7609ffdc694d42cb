/*
 * Here the message is a non-null String, so every construction must supply text.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class ScheduleException(override val message: String) : Throwable()
