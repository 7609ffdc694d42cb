/*
 * Wraps a list of Result items with a separate total, which need not equal results.size.
 */
package com.jalderex.core.domain.entity.scheduler

data class GetScheduleResponse(
    val results: List<Result>,
    val total: Int
)
