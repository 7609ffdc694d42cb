/*
 * String keys for Qualtrics data, each held in value. The first five entries use mixed-case
 * labels, while the last three repeat their own entry names.
 */
package com.jalderex.analytics.enums

enum class QualtricsKeys(val value: String) {
    ANONYMOUS_ID_KEY("AnonymousID"),
    BUSINESS_TYPE_KEY("BusinessType"),
    BUILD_VERSION_KEY("BuildVersion"),
    RELEASE_VERSION_KEY("ReleaseVersion"),
    DAYS_AFTER_FIRST_ACCESS_KEY("DaysAfterFirstAccess"),
    QUALTRICS_EVENTS_NAME("QUALTRICS_EVENTS_NAME"),
    QUALTRICS_JOURNEY_DATE_NAME("QUALTRICS_JOURNEY_DATE_NAME"),
    QUALTRICS_DATA_STORE_NAME("QUALTRICS_DATA_STORE_NAME")
}
