/*
 * Fixed Compose colors for the theme. The 0xFF alpha prefix makes each one fully opaque.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val primary          = Color(0xFF4D0273)
    val primaryContainer = Color(0xFF8D0246)
    val secondary        = Color(0xFFA63700)
    val surface          = Color(0xFF444444)
    val accent           = Color(0xFFCC9900)
}
