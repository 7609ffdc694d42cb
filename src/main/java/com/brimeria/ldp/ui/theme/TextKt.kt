/*
 * Thin wrappers over Material Text, each of which pins one AppTypography style to a text role so
 * callers pass only the string and an optional modifier. TitleAndDescription emits two sibling
 * Text nodes with no layout container of their own, so how they are arranged depends on the
 * caller's layout.
 */
package com.brimeria.ldp.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme3.AppColors
import app.theme3.AppTypography
import app.theme3.Dimens

@Composable
fun PrimarySubtitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.typography.subtitle1
    )
}

@Composable
fun SecondarySubtitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.typography.subtitle2
    )
}

@Composable
fun TitleAndDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    // The caller's modifier is reused for both texts, so it applies to each one separately, with
    // 16 or 8 top padding added after it.
    Text(
        text = title,
        modifier = modifier.padding(top = Dimens.space16),
        color = AppColors.titleColor,
        style = AppTypography.typography.subtitle2
    )
    Text(
        text = description,
        modifier = modifier.padding(top = Dimens.space8),
        color = AppColors.descriptionColor,
        textAlign = TextAlign.Start,
        style = AppTypography.typography.subtitle1
    )
}

@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        style = AppTypography.typography.h1
    )
}
