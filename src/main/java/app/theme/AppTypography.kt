/*
 * Overrides two Material typography styles. Body text uses the default family at 16sp, and buttons
 * use the roboto_regular font resource at weight W700, in white, at the shared body size. Styles
 * not set here keep Material's defaults.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import resources2.FontRes

object AppTypography {
    val typography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        ),
        button = TextStyle(
            fontFamily = FontFamily(Font(FontRes.roboto_regular)),
            fontWeight = FontWeight.W700,
            fontSize = AppFontSizes.bodySize,
            color = Color.White
        )
    )
}
