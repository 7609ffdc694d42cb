/*
 * Data-class Throwable carrying only a nullable message; the no-argument Throwable constructor
 * records the stack trace when it is created.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class SchedulerGenericException(override val message: String?) : Throwable()
