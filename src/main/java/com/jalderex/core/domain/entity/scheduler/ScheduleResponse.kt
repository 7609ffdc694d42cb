/*
 * Holds one id, typed String unlike Result's Long id.
 */
package com.jalderex.core.domain.entity.scheduler

data class ScheduleResponse(
    val id: String
)
