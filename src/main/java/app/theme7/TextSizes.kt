/*
 * Text sizes in sp for body, title and headline text.
 */
package app.theme7

import androidx.compose.ui.unit.sp

object TextSizes {
    val bodySize = 16.sp
    val titleSize = 24.sp
    val headlineSize = 36.sp
}
