package errors

import com.jallelin.resultpage.ui.compose.ErrorActionType

/**
 * What the error layout offers: its description and the button's label and action.
 */
data class ErrorDetails(
    val buttonText: String,
    val description: String,
    val actionType: ErrorActionType
)
