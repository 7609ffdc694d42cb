/*
 * Shared Compose spacing constants: 8 dp for small gaps and 16 dp for medium ones.
 */
package app.theme5

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
}
