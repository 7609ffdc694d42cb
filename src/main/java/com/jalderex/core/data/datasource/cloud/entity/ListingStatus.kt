/*
 * Internal listing states, each carrying an identical string; UNPARSED is one of the four.
 */
package com.jalderex.core.data.datasource.cloud.entity

internal enum class ListingStatus(val status: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    BLOCKED("BLOCKED"),
    UNPARSED("UNPARSED")
}
