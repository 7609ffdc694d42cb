/*
 * Accepts only whole strings of two digits, then 2-5 or 9 plus 1-9, then seven digits.
 */
package validation

import kotlin.text.Regex

class PatternValidator(private val errorMessage:String):Validator() {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(value: String): Boolean {
        return value.matches(Regex("[0-9]{2}(?:[2-5]|9[1-9])(\\d{3}\\d{4})"))
    }


}
