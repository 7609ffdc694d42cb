package app.theme2

import androidx.compose.ui.unit.sp

/**
 * Text sizes from 14sp to 28sp, plus a 24sp line height.
 */
object TextSizes {
    val fontSizeSmall = 14.sp
    val fontSizeMedium = 16.sp
    val fontSizeLarge = 20.sp
    val fontSizeXLarge = 28.sp
    val lineHeightMedium = 24.sp
}
