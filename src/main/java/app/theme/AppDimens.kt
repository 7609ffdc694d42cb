/*
 * Defines shared padding sizes in density-independent pixels for Compose layouts.
 */
package app.theme

import androidx.compose.ui.unit.dp

object AppDimens {
    val extraSmallPadding = 4.dp
    val smallPadding = 8.dp
    val mediumPadding = 16.dp
    val xLargePadding = 24.dp
    val xxLargePadding = 32.dp
    val largePadding = 36.dp
}
