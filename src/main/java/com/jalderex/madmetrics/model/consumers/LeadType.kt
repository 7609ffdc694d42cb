/*
 * Lead contact channels as constants, each value equal to its own name.
 */
package com.jalderex.madmetrics.model.consumers

enum class LeadType(val value: String) {
    PHONE("PHONE"),
    EMAIL("EMAIL"),
    CHAT("CHAT"),
    WHATSAPP("WHATSAPP")
}
