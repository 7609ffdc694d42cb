/*
 * Spacing constants in dp on a 4 and 8dp scale, plus the card top gap.
 */
package app.theme3

import androidx.compose.ui.unit.dp

object Dimens {
    val space4 = 4.dp
    val space8 = 8.dp
    val space16 = 16.dp
    val space24 = 24.dp
    val space32 = 32.dp
    val space40 = 40.dp
    val cardTopSpacing = 24.dp
}
