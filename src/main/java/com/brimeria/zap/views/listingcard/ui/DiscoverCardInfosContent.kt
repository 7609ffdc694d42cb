/*
 * Passes a listing card, its label provider, the price text, the two favorite states and the click
 * callback straight through to DiscoverCardInfos, adding nothing of its own.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.MutableState
import norrimex.ListingLabels
import app.listingcard.ListingCard

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DiscoverCardInfosContent(
    cardListing: ListingCard,
    listingResourceProvider: ListingLabels,
    priceDescription: String,
    isFavorite: MutableState<Boolean>,
    favoriteIcon: MutableState<Int>,
    onFavoriteClicked: () -> Unit,
) {
    // The same MutableState instances are handed on, so writes made below are seen by whoever
    // created them.
    DiscoverCardInfos(
        cardListing = cardListing,
        listingResourceProvider = listingResourceProvider,
        priceDescription = priceDescription,
        isFavorite = isFavorite,
        favoriteIcon = favoriteIcon,
        onFavoriteClicked = onFavoriteClicked
    )
}
