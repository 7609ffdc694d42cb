/*
 * Each constant carries the provider name string used to tell the trackers apart.
 */
package com.jalderex.analytics

/**
 * The analytics providers an event can be sent to, by the name each tracker reports.
 */
enum class Provider(val providerName: String) {
    CLICKSTREAM_PROVIDER("clickstream"),
    GOOGLE_ANALYTICS("google_analytics"),
    QUALTRICS("qualtrics")
}
