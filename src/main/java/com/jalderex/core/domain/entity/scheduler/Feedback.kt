/*
 * Pairs broker feedback text and a Long ratio with property feedback text and a Boolean.
 */
package com.jalderex.core.domain.entity.scheduler

data class Feedback(
    val brokerFeedback: String,
    val brokerRatio: Long,
    val propertyFeedback: String,
    val propertyRatio: Boolean
)
