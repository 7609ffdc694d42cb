/*
 * Unlike its siblings this is not a data class, so equality stays by identity, not message.
 */
package com.jalderex.core.domain.entity.scheduler.exception

class DuplicatedScheduleException(override val message: String?) : Throwable()
