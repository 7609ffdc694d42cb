package app.theme2

import androidx.compose.ui.unit.dp

/**
 * Spacing scale in 8dp steps, from 8dp up to 32dp.
 */
object Spacing {
    val spaceSmall = 8.dp
    val spaceMedium = 16.dp
    val spaceLarge = 24.dp
    val spaceXLarge = 32.dp
}
