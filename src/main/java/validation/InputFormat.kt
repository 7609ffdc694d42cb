/*
 * Each format counts digits against its own range, and CPF also checks its check digits. The enum
 * answers both TextValidator calls: check gives the final answer and validate gives the live state
 * while typing.
 */
package validation

import android.text.Editable
import validator.TextValidator

/**
 * The masked fields of the scheduler form: a CPF has 11 digits with valid check digits, a phone
 * number 10 or 11 digits with the area code.
 */
enum class InputFormat(private val digits: IntRange) : TextValidator {
    CPF(11..11) {
        override fun isValid(value: String): Boolean = CpfValidator("").validate(value)
    },
    TELEFONE(10..11);

    /**
     * Only digits are counted, so mask characters such as dots, dashes or parentheses never change
     * the result.
     */
    open fun isValid(value: String): Boolean = value.count { it.isDigit() } in digits

    override fun check(value: String): Boolean = isValid(value)

    // Shorter text is valid but not complete; from the least digit count on it must pass isValid.
    override fun validate(text: Editable, result: TextValidator.Result): TextValidator.Result {
        val count = text.count { it.isDigit() }
        // For TELEFONE, 9 digits is valid (still short of 10), 10 is valid but not complete, 11 is
        // complete, and 12 fails isValid.
        result.valid = count < digits.first || isValid(text.toString())
        result.complete = result.valid && count >= digits.last
        result.error = null
        return result
    }
}
