/*
 * Holds only a nullable message and no cause; the generated data-class toString replaces
 * Throwable's usual format.
 */
package com.jalderex.core.domain.entity.scheduler.exception

data class DateAlreadyScheduledException(override val message: String?) : Throwable()
