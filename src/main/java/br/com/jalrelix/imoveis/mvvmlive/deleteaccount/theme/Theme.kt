package br.com.jalrelix.imoveis.mvvmlive.deleteaccount.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import theme.shapes
import theme.typography

/**
 * Callers choose only the colors; typography and shapes always come from the shared theme values.
 */
@Composable
fun DeleteAccountTheme(
    colors: Colors,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
