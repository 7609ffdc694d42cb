/*
 * Holds two extra text styles beyond the Material typography, marked immutable for Compose.
 */
package app.theme3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class ExtendedTypography(
    val boldSubtitle: TextStyle,
    val brandSubtitle: TextStyle
)
