/*
 * Each constant carries its own name as its value. Renaming a constant therefore leaves the string
 * the host receives unchanged, while changing a value changes what the host maps.
 */
package com.jalderex.rentalsscheduler.models

/**
 * The actions of the scheduler screens sent to the host's analytics; each value is the action
 * string the host maps to its schedule event.
 */
enum class AnalyticsAction(val value: String) {
    OPEN_SCHEDULE_VISIT("OPEN_SCHEDULE_VISIT"),
    SELECT_VISIT_DATE("SELECT_VISIT_DATE"),
    SELECT_VISIT_TIME("SELECT_VISIT_TIME"),
    FILL_PHONE("FILL_PHONE"),
    FILL_DOCUMENT("FILL_DOCUMENT"),
    SEND_VISIT_SCHEDULE("SEND_VISIT_SCHEDULE"),
    CLOSE_SCHEDULE_VISIT("CLOSE_SCHEDULE_VISIT"),
}
