/*
 * Overrides only body1 with the default font, normal weight and TextSizes.bodySize. The other
 * Material text styles keep the library defaults.
 */
package app.theme7

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppTypography {
    val typography: Typography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = TextSizes.bodySize
        )
    )
}
