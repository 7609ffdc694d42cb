/*
 * Spacing scale that steps by 8dp, from 8dp up to 32dp.
 */
package app.theme7

import androidx.compose.ui.unit.dp

object Dimens {
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val spacingXLarge = 32.dp
}
