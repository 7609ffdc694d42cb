/*
 * Bundles a text field's settings with three MutableState holders, so the text, the validate flag
 * and the validity result are shared with any code holding the same state objects.
 */
package validation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

data class ValidatorConfig(
    val modifier: Modifier,
    val validators:List<Validator>,
    val text:MutableState<String>,
    val shouldValidate:MutableState<Boolean>,
    val isFieldValid:MutableState<Boolean>,
    val label:String,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val maxLength:Int,
    val onFocusEvent:(Boolean) -> Unit,
    )
