/*
 * Throwable error holding a code and text; its Throwable message stays null.
 */
package com.jalderex.core.domain.entity.scheduler

 data class SchedulerErrorResponse(val code : String, val error : String) : Throwable()
