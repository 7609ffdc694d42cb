/*
 * Provides three text styles for onboarding screens, each wrapping Material Text with a theme
 * color and a shared size constant.
 */
package br.com.jalrelix.imoveis.onboardinglib.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme7.TextSizes

/**
 * The title uses the headline size in bold, in the theme's onSecondary color.
 */
@Composable
internal fun OnBoardingTitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.onSecondary,
        fontSize = TextSizes.headlineSize,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The subtitle leaves the weight at Text's default and uses onSurface, unlike the other two
 * styles.
 */
@Composable
internal fun OnBoardingSubtitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.onSurface,
        fontSize = TextSizes.titleSize
    )
}

/**
 * Body text shares the title's color but sets normal weight explicitly.
 */
@Composable
internal fun OnBoardingDescriptionText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.onSecondary,
        fontSize = TextSizes.bodySize,
        fontWeight = FontWeight.Normal
    )
}
