/*
 * Draws a banner card that stacks a cropped image, a bold title, an optional subtitle and a
 * primary button in one column. The text, modifiers, image description and button action all come
 * from CustomBannerConfig. The image resource, card shape and background color are passed in
 * separately. The card takes the config modifier and adds fillMaxWidth, so the banner always spans
 * the width it is given.
 */
package com.brimeria.zap.views.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner.config.CustomBannerConfig
import app.theme6.TextSizes
import com.brimeria.zap.views.base.ui.PrimaryButton

/**
 * The image is cropped to this fixed height at full width.
 */
private val bannerHeight = 173.dp
/**
 * Used only by the default shape, for the top-end corner.
 */
private val topCornerRadius = 80.dp
/**
 * Used only by the default shape, for the bottom-start corner.
 */
private val bottomCornerRadius = 15.dp

/**
 * The default shape starts from the theme's large shape and changes two corners, so its other
 * corners follow the enclosing theme. Because imageResource comes after a defaulted parameter,
 * callers who keep the default shape must pass imageResource by name.
 */
@Composable
fun CustomBanner(
    customBannerConfig: CustomBannerConfig,
    shape: Shape = MaterialTheme.shapes.large.copy(
        topEnd = CornerSize(topCornerRadius),
        bottomStart = CornerSize(bottomCornerRadius)
    ),
    @DrawableRes imageResource: Int,
    backgroundCardColor: Color = MaterialTheme.colors.surface
) {
    Card(
        modifier = customBannerConfig.modifier.fillMaxWidth(),
        shape = shape
    ) {
        // The column's background paints over the card surface, inside the card's shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundCardColor),
            verticalArrangement = Arrangement.Top
        ) {
            // With Crop, an image whose aspect ratio differs from the box loses its edges rather
            // than leaving gaps.
            Image(
                painter = painterResource(id = imageResource),
                contentDescription = customBannerConfig.imageContentDescription,
                modifier = Modifier
                    .height(bannerHeight)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // The title's line height uses the headline size, which is larger than its font size.
            Text(
                text = customBannerConfig.title,
                modifier = customBannerConfig.titleModifier,
                fontSize = TextSizes.titleSize,
                fontWeight = FontWeight.Bold,
                lineHeight = TextSizes.headlineSize,
            )

            // A null subtitle becomes "", so both null and empty subtitles are skipped, but a
            // blank one such as " " is still shown. The let then passes a non-null String to Text.
            if (!(customBannerConfig.subtitle ?: "").isNullOrEmpty()) {
                customBannerConfig.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = customBannerConfig.subtitleModifier,
                        fontSize = TextSizes.bodySize,
                        lineHeight = TextSizes.headlineSize
                    )
                }
            }
            // The button is always shown, and tapping it calls actionButton from the config.
            PrimaryButton(
                modifier = customBannerConfig.buttonModifier,
                text = customBannerConfig.textButton,
                onClick = customBannerConfig.actionButton
            )
        }
    }
}
