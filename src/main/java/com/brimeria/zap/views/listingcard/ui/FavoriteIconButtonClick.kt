/*
 * Makes a click handler that calls toggleFavorite on both states and then calls onFavoriteClicked,
 * in that order.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.MutableState

internal fun FavoriteIconButtonClick(
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit
): () -> Unit = {
    toggleFavorite(isFavorite, favoriteIcon)
    onFavoriteClicked()
}
