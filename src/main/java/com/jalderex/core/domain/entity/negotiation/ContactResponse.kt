/*
 * Contact data nested in Negotiation; unlike ContactCreate, documentType has no default.
 */
package com.jalderex.core.domain.entity.negotiation

data class ContactResponse(
    val name: String,
    val document: String,
    val documentType: String,
    val phoneNumber: String,
    val email: String
)
