/*
 * Defines shared text sizes in scalable pixels, which follow the user's font scale.
 */
package app.theme

import androidx.compose.ui.unit.sp

object AppFontSizes {
    val titleSize = 24.sp
    val bodySize = 16.sp
    val captionSize = 14.sp
}
