package validation

/**
 * Sent to a validator's onResult when the text fails it.
 */
data class ValidatorErrorEvent(val failed: Validator)
