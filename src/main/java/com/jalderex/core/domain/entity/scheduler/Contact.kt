/*
 * Immutable value holder for a person's document, document type, email, name and phone number.
 */
package com.jalderex.core.domain.entity.scheduler

data class Contact(
    val document: String,
    val documentType: String,
    val email: String,
    val name: String,
    val phoneNumber: String
)
