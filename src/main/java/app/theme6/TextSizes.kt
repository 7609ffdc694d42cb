/*
 * Sp text size scale from caption at 12 to displayLarge at 45; AppTypography uses bodySize and
 * titleSize.
 */
package app.theme6

import androidx.compose.ui.unit.sp

object TextSizes {
    val caption = 12.sp
    val bodySize = 14.sp
    val titleSize = 16.sp
    val headlineSize = 20.sp
    val heading = 24.sp
    val displayMedium = 32.sp
    val displayLarge = 45.sp
}
