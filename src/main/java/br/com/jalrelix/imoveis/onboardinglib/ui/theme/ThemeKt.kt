/*
 * Paints the system bars white, then wraps onboarding content in the app's Material colors,
 * typography and shapes.
 */
package br.com.jalrelix.imoveis.onboardinglib.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme7.AppTypography
import app.theme7.ThemeColors
import app.theme7.ThemeShapes
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun OnBoardingTheme(content: @Composable () -> Unit) {
    // The bar color is reapplied each time this function recomposes, since the call sits directly
    // in its body.
    val systemUiController = rememberSystemUiController()

    val systemBarColor = Color.White

    // White has luminance 1.0, which is above 0.5, so darkIcons is true and the bar icons stay
    // readable on the light bars.
    val darkIcons = systemBarColor.luminance() > 0.5f
    systemUiController.setSystemBarsColor(
        color = systemBarColor,
        darkIcons = darkIcons,
        isNavigationBarContrastEnforced = true
    )

    MaterialTheme(
        colors = ThemeColors.colors,
        typography = AppTypography.typography,
        shapes = ThemeShapes.shapes,
        content = content
    )
}
