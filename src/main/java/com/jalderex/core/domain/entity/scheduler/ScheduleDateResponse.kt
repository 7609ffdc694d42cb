/*
 * Wraps a list of date strings in one immutable holder.
 */
package com.jalderex.core.domain.entity.scheduler

data class ScheduleDateResponse(
    val dates: List<String>
)
