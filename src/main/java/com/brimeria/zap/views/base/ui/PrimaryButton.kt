/*
 * Renders CustomButton with the theme's primary fill and onPrimary content color, passing every
 * other argument through unchanged; modifier defaults to an empty Modifier here, whereas
 * CustomButton requires one.
 */
package com.brimeria.zap.views.base.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    CustomButton(
        modifier = modifier,
        text = text,
        buttonColor = MaterialTheme.colors.primary,
        buttonContentColor = MaterialTheme.colors.onPrimary,
        isLoading = isLoading,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
