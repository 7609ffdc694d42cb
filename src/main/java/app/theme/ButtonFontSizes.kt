/*
 * Holds the text size used for buttons, in scalable pixels.
 */
package app.theme

import androidx.compose.ui.unit.sp

object ButtonFontSizes {
    val buttonSize = 16.sp
}
