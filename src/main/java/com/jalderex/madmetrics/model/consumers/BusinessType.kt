/*
 * Sale or rental business type with its string value; NONE holds an empty value.
 */
package com.jalderex.madmetrics.model.consumers

enum class BusinessType(val value: String) {
    SALE("SALE"),
    RENTAL("RENTAL"),
    NONE(""),
}
