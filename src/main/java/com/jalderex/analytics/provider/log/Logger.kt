/*
 * Formats an error message, error code and event into a bordered text table and logs it under the
 * Analytics-Provider tag, with a heading line prepended.
 */
package com.jalderex.analytics.provider.log

import com.jakewharton.picnic.table
import app.analytics.data.EventData
import app.logging3.AppLog

object Logger {
    fun logError(errorCode: Int?, message: String?, eventData: EventData) {
        val errorInfo = tableOf(
            mapOf(
                "Error" to message,
                "Error code" to errorCode,
                "Event" to eventData
            )
        )
        AppLog.tag("Analytics-Provider").error(errorInfo.prefixMessage())
    }

    private fun String.prefixMessage(): String =
        "AnalyticsProvider${System.lineSeparator()}$this"

    // Renders each entry as a bordered table row.
    fun tableOf(mapValues: Map<String, Any?>): String =
        table {
            // Rows follow the map's iteration order, so logError shows Error, Error code, then
            // Event.
            mapValues.forEach { (k, v) -> row(k, v) }
            cellStyle {
                border = true
            }
        }.toString()
}
