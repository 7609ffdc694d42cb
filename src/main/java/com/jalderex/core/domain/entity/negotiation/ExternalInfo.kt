/*
 * Groups three string fields, city, carrier and type; none is nullable or defaulted.
 */
package com.jalderex.core.domain.entity.negotiation

data class ExternalInfo(
    val city: String,
    val carrier: String,
    val type: String
)
