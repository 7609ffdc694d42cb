package app.listingcard

import androidx.compose.ui.graphics.Color

/**
 * Represents a stamp with its text and color
 */
data class CardStamp(
    val stampText: String,
    val stampColor: Color,
)
