/*
 * Dp spacing scale from 4 to 32, growing by 4 up to 16 and by 8 after that.
 */
package app.theme6

import androidx.compose.ui.unit.dp

object Spacing {
    val tiny = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val xlarge = 24.dp
    val xxlarge = 32.dp
}
