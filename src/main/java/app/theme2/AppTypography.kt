/*
 * Builds the Material typography from the TextSizes scale, setting four styles and leaving every
 * other slot at Typography's defaults.
 */
package app.theme2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object AppTypography {
    /**
     * Sizes trace as subtitle1 20sp normal, subtitle2 28sp medium, body1 16sp normal, caption 14sp
     * medium; only the two subtitles are centered, while body1 and caption keep default alignment.
     */
    val typography = Typography(
        subtitle1 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = TextSizes.fontSizeLarge,
            fontFamily = FontFamily.Default,
            textAlign = TextAlign.Center,
        ),
        subtitle2 = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = TextSizes.fontSizeXLarge,
            fontFamily = FontFamily.Default,
            textAlign = TextAlign.Center,
        ),
        body1 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = TextSizes.fontSizeMedium,
            fontFamily = FontFamily.Default,
        ),
        caption = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = TextSizes.fontSizeSmall,
            fontFamily = FontFamily.Default,
        )
    )
}
