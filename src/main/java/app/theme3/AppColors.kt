/*
 * Holds fixed Compose colours as ARGB literals in one object, so screens read them by name. The
 * leading FF of each literal means full opacity. Many names share one value, so changing a value
 * under one name leaves the others as they are.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

/**
 * The LDP's colours: the brand palette and the greys of its texts, borders and dividers.
 */
@Suppress("MagicNumber")
object AppColors {
    /**
     * ripple repeats primary's value under its own name, so the two can be changed separately.
     */
    val primary = Color(0xFF6E0AD6)
    val ripple = Color(0xFF6E0AD6)
    val primaryVariant = Color.White
    val secondary = Color(0xFFFF5E00)
    val background = Color.White
    val onBackground = Color(0xFF3C3C3C)

    val primaryText = Color(0xFF3C3C3C)
    val secondaryText = Color(0xFF5C5C5C)

    val title = Color(0xFF3C3C3C)
    val titleColor = Color(0xFF3C3C3C)
    val titleText = Color(0xFF3C3C3C)
    val textTitle = Color(0xFF3C3C3C)
    val textColor = Color(0xFF3C3C3C)
    val textBody = Color(0xFF5C5C5C)
    val bodyText = Color(0xFF5C5C5C)
    val descriptionColor = Color(0xFF5C5C5C)
    val boldSubtitleColor = Color(0xFF3C3C3C)
    val brandSubtitleColor = Color(0xFF6E0AD6)
    val disabledContentColor = Color(0xFFB4B4B4)
    val iconTint = Color(0xFF707070)
    val chipText = Color(0xFF3C3C3C)
    val chipBorder = Color(0xFFD6D6D6)
    val border = Color(0xFFD6D6D6)
    val divider = Color(0xFFE6E6E6)
}
