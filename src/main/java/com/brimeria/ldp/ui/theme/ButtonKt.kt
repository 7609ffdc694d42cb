/*
 * Draws a text-only button by wrapping the Material OutlinedButton: the app ripple theme is
 * provided around it, then the button gets a zero-width transparent border and a transparent
 * background so only the label shows. The label uses the theme's primary colour and the app's
 * subtitle2 type style, and the caller's modifier and click handler pass straight through.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.brimeria.ldp.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppRippleTheme
import app.theme3.AppTypography

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The ripple theme is provided only to this subtree, so the press ripple of the inner button
    // follows AppRippleTheme rather than the enclosing one.
    CompositionLocalProvider(
        LocalRippleTheme provides AppRippleTheme
    ) {
        // Read inside the provider from the current MaterialTheme, so the label follows whichever
        // palette encloses this call.
        val primaryColor: Color = MaterialTheme.colors.primary
        val transparentColor = Color.Transparent

        // Zero-width transparent border so only the text is visible
        androidx.compose.material.OutlinedButton(
            onClick = { onClick() },
            modifier = modifier,
            border = BorderStroke(
                width = 0.dp,
                color = transparentColor
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = transparentColor,
                contentColor = primaryColor,
                disabledContentColor = AppColors.disabledContentColor
            )
        ) {
            Text(
                text = text,
                style = AppTypography.typography.subtitle2.copy(color = primaryColor)
            )
        }
    }
}
