package app.theme6

import androidx.compose.ui.graphics.Color

object ColorPalette {
    /**
     * The ARGB high byte 0xFF makes these two greys fully opaque.
     */
    val primary = Color(0xFF6F6F6F)
    val secondary = Color(0xFF7F7F7F)
    // Color(Long) keeps only the low 32 bits, so this is 0xB3000000.
    val surface = Color(0xFFB3000000)
}
