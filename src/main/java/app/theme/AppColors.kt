/*
 * Exposes the app's primary and secondary colors as read-only constants.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    private val secondary = Color(0xFFD6D6D6)
    private val primary = Color(0xFF707070)

    val secondaryColor: Color get() = secondary
    val primaryColor: Color get() = primary
}
