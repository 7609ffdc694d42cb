/*
 * Draws a rounded Material button filled with the given color, showing either the label text or a
 * small spinner, both tinted with the content color. Loading does not disable the button: it only
 * swallows clicks, while isEnabled alone drives Material's disabled state.
 */
package com.brimeria.zap.views.base.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.R
import app.theme6.AppTypography
import app.theme6.Spacing

@Composable
fun CustomButton(
    modifier: Modifier,
    text: String,
    buttonColor: Color,
    buttonContentColor: Color,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only the background is set here; the content color is applied directly to the Text and the
    // spinner instead.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = buttonColor
    )
    val shape = RoundedCornerShape(Spacing.medium)

    Button(
        // Clicks are ignored while loading
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors
    ) {
        // The spinner and the text share this vertical padding.
        val padding = Modifier.padding(vertical = Spacing.small)
        // Resolved outside the if because stringResource must be called in composable scope, and
        // the semantics lambda below is not composable.
        val progressIndicatorContentDescription =
            stringResource(R.string.android_views_progress_indicator_description)
        if (isLoading) {
            // A fixed 21dp spinner plus padding; the description lets screen readers announce the
            // loading state.
            val progressIndicatorModifier = padding
                .size(21.dp)
                .semantics {
                    contentDescription = progressIndicatorContentDescription
                }
            CircularProgressIndicator(
                modifier = progressIndicatorModifier,
                color = buttonContentColor
            )
        } else {
            Text(
                text = text,
                modifier = padding,
                style = AppTypography.typography.button,
                color = buttonContentColor
            )
        }
    }
}
