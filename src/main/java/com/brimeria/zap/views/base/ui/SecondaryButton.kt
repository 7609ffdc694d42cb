/*
 * Renders CustomButton with the theme's secondary fill and onSecondary content color, passing
 * every other argument through unchanged; modifier defaults to an empty Modifier here, whereas
 * CustomButton requires one.
 */
package com.brimeria.zap.views.base.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    CustomButton(
        modifier = modifier,
        text = text,
        buttonColor = MaterialTheme.colors.secondary,
        buttonContentColor = MaterialTheme.colors.onSecondary,
        isLoading = isLoading,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
