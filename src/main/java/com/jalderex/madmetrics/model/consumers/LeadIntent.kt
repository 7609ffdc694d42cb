/*
 * Lead intents, each carrying a value that is its name with underscores replaced by spaces, such
 * as "SEE PHONE".
 */
package com.jalderex.madmetrics.model.consumers

enum class LeadIntent(val value: String) {
    SEE_PHONE("SEE PHONE"),
    ANSWERS_REQUEST("ANSWERS REQUEST"),
    APPOINTMENT_REQUEST("APPOINTMENT REQUEST"),
    WHATSAPP_APPOINTMENT_REQUEST("WHATSAPP APPOINTMENT REQUEST")
}
