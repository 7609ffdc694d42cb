/*
 * Shows a string in the app typography's subtitle2 style; the modifier is optional and defaults to
 * the plain Modifier.
 */
package com.brimeria.zap.views.imagegallery.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme6.AppTypography

@Composable
fun SmallText(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = AppTypography.typography.subtitle2
    )
}
