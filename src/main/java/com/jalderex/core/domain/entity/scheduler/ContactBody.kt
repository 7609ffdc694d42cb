/*
 * Holds the same five non-null string fields as Contact, in the same order.
 */
package com.jalderex.core.domain.entity.scheduler

data class ContactBody(
        val document: String,
        val documentType: String,
        val email: String,
        val name: String,
        val phoneNumber: String
)
