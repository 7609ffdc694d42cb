/*
 * Validates e-mail strings with Android's built-in pattern. An empty string returns false before
 * the pattern is run.
 */
package com.jalderex.core.domain.interactor.common

import android.util.Patterns

class ValidateEmailInteractor {
    /**
     * True for a non-empty address of the form Android's e-mail pattern accepts.
     */
    fun execute(email: String): Boolean =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
