/*
 * Supplies the app's ripple color and alpha to Compose. The alpha comes from the library's default
 * table for the ripple color, switching between light and dark values with the system theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

object AppRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = AppColors.ripple

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleTheme.defaultRippleAlpha(
            AppColors.ripple,
            lightTheme = !isSystemInDarkTheme()
        )
    }
}
