/*
 * One interface serves both a final pass-or-fail check and a result that is updated on every edit.
 */
package validator

import android.text.Editable

/**
 * Checks a masked text: check gives the final answer, validate fills result while it is typed.
 */
interface TextValidator {
    fun check(value: String): Boolean

    fun validate(text: Editable, result: Result): Result

    /**
     * The caller passes the result in and gets it back, so one instance can be reused on each
     * change. It starts valid, incomplete and with no error.
     */
    class Result {
        @JvmField var valid: Boolean = true
        @JvmField var complete: Boolean = false
        @JvmField var error: String? = null
    }
}
