/*
 * Offer value and requests; an omitted sender or payment type defaults to CONTACT and IN_CASH.
 */
package com.jalderex.core.domain.entity.negotiation

data class Offer(
    val from: String = "CONTACT",
    val requests: String,
    val value: Long,
    val paymentType: String = "IN_CASH"
)
