/*
 * Builds one Material Typography that overrides only subtitle2 and button, leaving every other
 * style at the Material defaults. Sizes come from TextSizes, and colors come from ColorPalette or
 * plain white.
 */
package app.theme6

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.resources3.FontIds

object AppTypography {
    /**
     * Built once, when AppTypography is first accessed, so every reader shares the same instance.
     */
    val typography = Typography(
        subtitle2 = TextStyle(
            color = ColorPalette.primary,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(FontIds.roboto_regular, FontWeight.Normal)),
            fontSize = TextSizes.bodySize
        ),
        button = TextStyle(
            color = Color.White,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(FontIds.roboto_regular)),
            fontSize = TextSizes.titleSize
        )
    )
}
