/*
 * Scheduling validation errors, each value equal to its own constant name.
 */
package com.jalderex.madmetrics.model.consumers

enum class ScheduleError(val value: String) {
    CPF_VALIDATION("CPF_VALIDATION"),
    PHONE_VALIDATION("PHONE_VALIDATION"),
}
