/*
 * Holds one light Material Colors palette for Compose themes, built from fully opaque ARGB
 * literals.
 */
package app.theme5

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

@Suppress("MagicNumber")
object AppColors {
    /**
     * onBackground reuses the secondary value, so content drawn on the background takes the
     * secondary color rather than a neutral one.
     */
    val colors = Colors(
        primary = Color(0xFF6E0AD6),
        primaryVariant = Color.White,
        secondary = Color(0xFFFF5E00),
        secondaryVariant = Color(0xFFF5ECFE),
        background = Color(0xFFF5F5F5),
        surface = Color.White,
        error = Color(0xFFA50000),
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color(0xFFFF5E00),
        onSurface = Color.Black,
        onError = Color.White,
        isLight = true
    )
}
