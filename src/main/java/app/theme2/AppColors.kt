/*
 * Fixed Compose colors as ARGB values; overlayColor reuses primaryColor's RGB with alpha 0x66,
 * which is 102 of 255, about 40% opacity.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object AppColors {
    val primaryColor = Color(0xFF008295)
    val overlayColor = Color(0x66008295)
    val successColor = Color(0xFF005567)
    val warningColor = Color(0xFFF5F5F5)
    val neutralColor = Color(0xFF444444)
    val accentColor = Color(0xFF707070)
}
