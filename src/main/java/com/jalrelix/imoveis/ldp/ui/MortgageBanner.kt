/*
 * Renders a mortgage promotion card by filling a CustomBannerConfig with padding modifiers,
 * localized title, subtitle, button text and image description, then handing it with the banner
 * image to CustomBanner. The caller's lambda becomes the button action, so whatever the click does
 * is decided outside this composable.
 */
package com.jalrelix.imoveis.ldp.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.config.CustomBannerConfig
import app.drawables.DrawableIds
import resources.R
import app.theme5.Spacing
import com.brimeria.zap.views.banner.CustomBanner

/**
 * Title and subtitle have no bottom padding, so the vertical gaps come from the subtitle's small
 * top padding and the button's medium padding. The button fills the banner's width.
 */
@Composable
fun MortgageBanner(buttonClickAction: () -> Unit) {
    CustomBanner(
        customBannerConfig = CustomBannerConfig(
            modifier = Modifier.padding(Spacing.spacingMedium),
            titleModifier = Modifier.padding(
                start = Spacing.spacingMedium,
                top = Spacing.spacingMedium,
                end = Spacing.spacingMedium,
                bottom = 0.dp
            ),
            subtitleModifier = Modifier.padding(
                start = Spacing.spacingMedium,
                top = Spacing.spacingSmall,
                end = Spacing.spacingMedium,
                bottom = 0.dp
            ),
            buttonModifier = Modifier
                .padding(Spacing.spacingMedium)
                .fillMaxWidth(),
            title = stringResource(R.string.mortgage_title),
            subtitle = stringResource(R.string.mortgage_subtitle),
            textButton = stringResource(R.string.mortgage_button),
            imageContentDescription = stringResource(R.string.mortgage_content_description),
            actionButton = buttonClickAction
        ),
        imageResource = DrawableIds.img_mortgage_banner
    )
}
