/*
 * Fixed light Material color palette: isLight is true, and surface and onError are plain white.
 * The other colors are given as literal ARGB values, and this object does not build a dark
 * variant.
 */
package app.theme7

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

object ThemeColors {
    val colors = Colors(
        primary = Color(0xFF6E0AD6),
        primaryVariant = Color(0xFF3E007D),
        secondary = Color(0xFFFF5E00),
        secondaryVariant = Color(0x72FF5E00),
        background = Color(0xFFF5F5F5),
        surface = Color.White,
        error = Color(0xFFA50000),
        onPrimary = Color(0xFFF5ECFE),
        onSecondary = Color(0xFF474747),
        onBackground = Color(0xFFD6D6D6),
        onSurface = Color(0xFF707070),
        onError = Color.White,
        isLight = true,
    )
}
