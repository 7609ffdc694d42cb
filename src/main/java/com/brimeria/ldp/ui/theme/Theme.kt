/*
 * Builds the app's Material theme from a light palette and two extra subtitle text styles, then
 * runs the given content inside it. The extra styles reach the content through
 * LocalExtendedTypography: LDPTheme provides them first and then opens MaterialTheme, so content
 * can read LocalExtendedTypography.current next to the Material values. Content that is composed
 * outside LDPTheme gets the plain default styles instead.
 */
package com.brimeria.ldp.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.theme3.AppColors
import app.theme3.AppShapes
import app.theme3.AppTypography
import app.theme3.ExtendedTypography
import app.theme3.FontSizes
import resources.FontIds

/**
 * Only five color slots are set here; all the other slots keep the lightColors defaults.
 */
private val lightColors = lightColors(
    primary = AppColors.primary,
    primaryVariant = AppColors.primaryVariant,
    secondary = AppColors.secondary,
    background = AppColors.background,
    onBackground = AppColors.onBackground
)

// Extra text styles provided alongside the Material typography
val LocalExtendedTypography: ProvidableCompositionLocal<ExtendedTypography> = staticCompositionLocalOf {
    // This is the fallback when no provider is above the reader: both styles are
    // TextStyle.Default, so they have no subtitle color, size or weight.
    ExtendedTypography(boldSubtitle = TextStyle.Default, brandSubtitle = TextStyle.Default)
}

@Composable
fun LDPTheme(
    colors: Colors = lightColors,
    content: @Composable () -> Unit
) {
    // Both styles load the same roboto_regular font, and this one applies bold weight on top of
    // it; they are rebuilt each time LDPTheme recomposes.
    val bold = TextStyle(
        color = AppColors.boldSubtitleColor,
        fontSize = FontSizes.bodySize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(FontIds.roboto_regular))
    )
    val brand = TextStyle(
        color = AppColors.brandSubtitleColor,
        fontSize = FontSizes.subtitleSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(FontIds.roboto_regular))
    )

    // Because this is a staticCompositionLocalOf, a change in the provided value recomposes the
    // whole content subtree.
    CompositionLocalProvider(LocalExtendedTypography provides ExtendedTypography(bold, brand)) {
        MaterialTheme(
            colors = colors,
            typography = AppTypography.typography,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}
