/*
 * Data-class Throwable with a nullable message; the generated copy() can build an instance with a
 * different message.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class TooEarlyScheduleDateException(override val message: String?) : Throwable()
