/*
 * Base for string validators that pairs a check and its error message with a result callback.
 */
package validation

abstract class Validator {
    abstract fun validate(value: String): Boolean
    abstract fun getErrorMessage():String

    lateinit var onResult: (ValidatorErrorEvent) -> Unit

}
