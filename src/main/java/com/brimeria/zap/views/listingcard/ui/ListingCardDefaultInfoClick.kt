/*
 * Makes a no-argument handler that forwards the listing's id and both favorite states to
 * onFavoriteClicked, reading the id each time it is invoked.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.MutableState
import app.listingcard.ListingCard

internal fun ListingCardDefaultInfoClick(
    onFavoriteClicked: (id: String, updater: MutableState<Boolean>, icon: MutableState<Int>) -> Unit,
    cardListing: ListingCard,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>
): () -> Unit = {
    onFavoriteClicked(
        cardListing.id,
        isFavorite,
        favoriteIcon
    )
}
