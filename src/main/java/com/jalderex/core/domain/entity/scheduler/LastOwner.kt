/*
 * Immutable record of an account id with its email, name and phone number.
 */
package com.jalderex.core.domain.entity.scheduler

data class LastOwner(
    val accountId: String,
    val email: String,
    val name: String,
    val phoneNumber: String
)
