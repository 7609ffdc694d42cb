/*
 * Text sizes in sp for body, subtitle and heading, from 16 to 24.
 */
package theme

import androidx.compose.ui.unit.sp

object TextSizes {
    val BodyTextSize = 16.sp
    val SubtitleTextSize = 18.sp
    val HeadingTextSize = 24.sp
}
