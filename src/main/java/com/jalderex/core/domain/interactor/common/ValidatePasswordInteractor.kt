/*
 * Checks a password against a minimum length, eight characters unless overridden.
 */
package com.jalderex.core.domain.interactor.common

class ValidatePasswordInteractor {
    fun execute(password: String, minLength: Int = DEFAULT_PASSWORD_MIN_LENGTH): Boolean {
        // An empty password always fails, even when minLength is zero or negative.
        return password.isNotEmpty() && password.length >= minLength
    }
}
