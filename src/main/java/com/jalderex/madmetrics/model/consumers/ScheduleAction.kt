/*
 * Steps of a visit-scheduling flow, each with a value identical to its constant name, underscores
 * kept rather than turned into spaces.
 */
package com.jalderex.madmetrics.model.consumers

enum class ScheduleAction(val value: String) {
    OPEN_SCHEDULE_VISIT("OPEN_SCHEDULE_VISIT"),
    SELECT_VISIT_DATE("SELECT_VISIT_DATE"),
    SELECT_VISIT_TIME("SELECT_VISIT_TIME"),
    FILL_PHONE("FILL_PHONE"),
    FILL_DOCUMENT("FILL_DOCUMENT"),
    SEND_VISIT_SCHEDULE("SEND_VISIT_SCHEDULE"),
    CLOSE_SCHEDULE_VISIT("CLOSE_SCHEDULE_VISIT"),
}
