/*
 * Negotiation click actions; each value repeats the constant name with underscores kept.
 */
package com.jalderex.madmetrics.model.consumers

enum class NegotiationClickedAction(val value: String) {
    SEND_NEGOTIATION("SEND_NEGOTIATION"),
    SEND_COUNTER_OFFER("SEND_COUNTER_OFFER")
}
