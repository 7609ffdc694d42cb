package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import theme.AppShapes
import theme.AppTypography

/**
 * Callers choose only the colors; typography and shapes always come from the shared app objects.
 */
@Composable
fun DeleteAccountTheme(
    colors: Colors,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = AppTypography.typography,
        shapes = AppShapes.shapes,
        content = content
    )
}
