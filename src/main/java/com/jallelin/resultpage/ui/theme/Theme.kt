/*
 * Wraps result page composables in MaterialTheme so their colours, type and shapes come from one
 * place.
 */
package com.jallelin.resultpage.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme2.AppShapes
import app.theme2.AppTypography

/**
 * The result page's theme: the colour set the app hands to AppResultPage, with the result page's
 * typography and shapes.
 */
@Composable
fun Theme(
    colors: Colors,
    content: @Composable () -> Unit
) {
    // Only the colours vary per call; typography and shapes are always the shared AppTypography
    // and AppShapes values.
    MaterialTheme(
        colors = colors,
        typography = AppTypography.typography,
        shapes = AppShapes.shapes,
        content = content
    )
}
