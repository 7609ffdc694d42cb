/*
 * Lead subjects as constants; each value is the constant name with spaces for underscores, so
 * BOTTOM_BAR carries "BOTTOM BAR".
 */
package com.jalderex.madmetrics.model.consumers

enum class LeadSubject(val value: String) {
    GALLERY("GALLERY"),
    FULL_ADDRESS_ON_MAP("FULL ADDRESS ON MAP"),
    MAP("MAP"),
    POST_LEAD("POST LEAD"),
    ADVERTISER_INFO("ADVERTISER INFO"),
    BOTTOM_BAR("BOTTOM BAR"),
    TRANSACTION_INPUT("TRANSACTION INPUT")
}
