/*
 * Makes a no-argument handler that calls onFavoriteClicked with the listing's id and the two
 * favorite states; the id is read from cardListing each time the handler runs.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.MutableState
import app.listingcard.ListingCard

internal fun ListingCardContentLambda(
    onFavoriteClicked: (String, MutableState<Boolean>, MutableState<Int>) -> Unit,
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
