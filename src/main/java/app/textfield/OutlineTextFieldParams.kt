/*
 * Bundles the validator, visual transformation and keyboard options that an outlined text field
 * takes together.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import validation.Validator

internal data class OutlineTextFieldParams(
    val validationError: Validator,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions
)
