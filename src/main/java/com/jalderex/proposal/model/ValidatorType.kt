/*
 * Five checks in all, from name and CPF to e-mail, that a form field can be given.
 */
package com.jalderex.proposal.model

/**
 * The check an outlined field of the proposal form runs on its text.
 */
enum class ValidatorType {
    NAME,
    CPF,
    PHONE_NUMBER,
    EMAIL,
    EMPTY,
}
