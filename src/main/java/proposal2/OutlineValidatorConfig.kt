/*
 * Bundles what one validated outlined text field needs: shared Compose state for text, validation
 * and validity, plus label, error message, length limit and focus and error callbacks.
 */
package proposal2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.jalderex.proposal.model.ValidatorType

data class OutlineValidatorConfig(
    val modifier: Modifier,
    val validatorType: ValidatorType,
    val text: MutableState<String>,
    val label: String,
    val messageError: String,
    val maxLength: Int,
    val shouldValidate: MutableState<Boolean>,
    val isFieldValid: MutableState<Boolean>,
    val onFocusEvent: (Boolean) -> Unit,
    val errorListener: () -> Unit
)
