/*
 * Shows the messages of all given validators as one error-colored caption, one message per line,
 * under a fixed test tag.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme6.Spacing
import validation.Validator

@Composable
fun MessageError(validatorErrors: List<Validator>) {

    // Two validators with messages A and B give "A\nB", and an empty list gives an empty string
    // that still composes a Text.
    val messageError = validatorErrors.joinToString(separator = "\n") { it.getErrorMessage() }

    Text(
        text = messageError,
        modifier = Modifier
            .testTag("MessageErrorTag")
            .padding(start = Spacing.xlarge, top = Spacing.small),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption,
    )
}
