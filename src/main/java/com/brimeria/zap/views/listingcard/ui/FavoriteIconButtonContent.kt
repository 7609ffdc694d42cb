/*
 * Draws the favorite icon from the drawable resource id held in favoriteIcon, tinted according to
 * isFavorite.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.R
import theme.ThemeColors

@Composable
internal fun FavoriteIconButtonContent(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>
) {
    // Both state values are read during composition, so a change to either one recomposes this
    // icon. True gives ThemeColors.favoriteTint and false gives the theme's primary colour.
    val iconTint = if (isFavorite.value) ThemeColors.favoriteTint else MaterialTheme.colors.primary
    Icon(
        painter = painterResource(favoriteIcon.value),
        contentDescription = stringResource(R.string.favorite_icon_description),
        tint = iconTint
    )
}
