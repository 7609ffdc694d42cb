/*
 * Data-class Throwable; the generated toString prints the class name and its message field.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class ScheduleForbiddenCancelStatusException(override val message: String?) : Throwable()
