/*
 * Builds the Material typography for the theme, overriding only the h1, subtitle1 and subtitle2
 * styles while every other style keeps the library default. Each overridden style uses the Roboto
 * regular font resource at normal weight. So h1 is 32sp primary text, and the subtitles are 16sp
 * and 14sp secondary text.
 */
package app.theme3

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import resources.FontIds

object AppTypography {

    val typography = Typography(
        h1 = TextStyle(
            color = AppColors.primaryText,
            fontWeight = FontWeight.Normal,
            fontSize = FontSizes.headlineSize,
            fontFamily = FontFamily(
                Font(FontIds.roboto_regular)
            )
        ),
        subtitle1 = TextStyle(
            color = AppColors.secondaryText,
            fontWeight = FontWeight.Normal,
            fontSize = FontSizes.bodySize,
            fontFamily = FontFamily(
                Font(FontIds.roboto_regular)
            )
        ),
        subtitle2 = TextStyle(
            color = AppColors.secondaryText,
            fontWeight = FontWeight.Normal,
            fontSize = FontSizes.subtitleSize,
            fontFamily = FontFamily(
                Font(FontIds.roboto_regular)
            )
        )
    )
}
