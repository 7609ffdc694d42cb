/*
 * Subjects with values that spell their names with spaces instead of underscores.
 */
package com.jalderex.madmetrics.model.consumers

enum class Subject(val value: String) {
    LISTING_DETAIL_PAGE("LISTING DETAIL PAGE"),
    PUSH_NOTIFICATION("PUSH NOTIFICATION"),
    EVALUATION_LIST("EVALUATION LIST"),
}
