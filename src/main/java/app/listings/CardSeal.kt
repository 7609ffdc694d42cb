/*
 * Pairs a card seal's label text with its Compose Color.
 */
package app.listings

import androidx.compose.ui.graphics.Color

data class CardSeal(
    val sealText: String,
    val sealColor: Color
)
