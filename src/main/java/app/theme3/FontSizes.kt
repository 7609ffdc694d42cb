/*
 * Font size constants in sp, from 12sp captions up to 56sp large display text.
 */
package app.theme3

import androidx.compose.ui.unit.sp

object FontSizes {
    val captionSize = 12.sp
    val subtitleSize = 14.sp
    val bodySize = 16.sp
    val titleSize = 20.sp
    val headlineSize = 32.sp
    val displaySize = 45.sp
    val displayLargeSize = 56.sp
}
