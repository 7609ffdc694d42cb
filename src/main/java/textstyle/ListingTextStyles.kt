/*
 * Only weight and size are set. Colour, font family and line height stay unspecified in these
 * styles.
 */
package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the listing card: the bold title line and the lighter lines under it.
 */
object ListingTextStyles {
    val title = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    )

    val subtitle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    )
}
