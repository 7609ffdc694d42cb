/*
 * Fails only on the empty string, so whitespace passes, and reports the constructor's message.
 */
package validation

class NotBlankValidator(private val errorMessage:String):Validator() {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(value: String): Boolean {
        return value.isNotEmpty()
    }
}
