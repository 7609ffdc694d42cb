/*
 * Wraps content in a MaterialTheme that uses caller-supplied colors together with the app's shared
 * typography and shapes.
 */
package com.jalderex.rentalsscheduler.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.AppShapes
import app.theme.AppTypography

@Composable
fun RentalsTheme(
    colors: Colors,
    content: @Composable() () -> Unit,
) {
    MaterialTheme(
        colors = colors,
        typography = AppTypography.typography,
        shapes = AppShapes.appShapes,
        content = content
    )
}
