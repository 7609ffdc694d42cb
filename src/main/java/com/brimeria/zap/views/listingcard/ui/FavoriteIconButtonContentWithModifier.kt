/*
 * Forwards its arguments unchanged to FavoriteIconButton and lets the caller choose the modifier.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun FavoriteIconButtonContentWithModifier(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit,
    modifier: Modifier
) {
    // The modifier has no default here, so every caller must pass one, even a plain Modifier.
    FavoriteIconButton(
        isFavorite = isFavorite,
        favoriteIcon = favoriteIcon,
        onFavoriteClicked = onFavoriteClicked,
        modifier = modifier
    )
}
