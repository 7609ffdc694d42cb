/*
 * Extends Throwable directly, not IOException, so handlers catching IOException do not catch it.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class SchedulerIOException(override val message: String?) : Throwable()
