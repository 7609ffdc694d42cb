/*
 * Holds contact details for creation; documentType defaults to "CPF" when omitted.
 */
package com.jalderex.core.domain.entity.negotiation

data class ContactCreate(
    val document: String,
    val documentType: String = "CPF",
    val email: String,
    val name: String,
    val phoneNumber: String
)
