/*
 * Wraps a phone number as a single string, with no format checks.
 */
package com.jalderex.core.domain.entity.negotiation

data class Phone(
    val number: String
)
